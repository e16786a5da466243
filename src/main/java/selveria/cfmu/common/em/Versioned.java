package selveria.cfmu.common.em;

import selveria.cfmu.cua.NMVersion;

/**
 * Something that exists in some versions of the model only.
 */
public interface Versioned
{
    boolean isSupportedBy(NMVersion version);
}

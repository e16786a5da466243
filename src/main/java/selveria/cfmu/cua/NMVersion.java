package selveria.cfmu.cua;

/**
 * A version of the network manager model, against which attributes are validated.
 */
public final class NMVersion
{
    /**
     * The version that validation uses when none is given.
     */
    public static final NMVersion CURRENT_VERSION = new NMVersion();

    private NMVersion()
    {
    }
}

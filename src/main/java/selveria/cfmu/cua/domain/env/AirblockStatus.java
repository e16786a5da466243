package selveria.cfmu.cua.domain.env;

/**
 * The validation status of an airblock.
 */
public enum AirblockStatus
{
    STATIC,
    NOT_VALIDATED,
    ENV_VALIDATED,
    EXTERNALLY_VALIDATED,
    EXTERNALLY_UNUSABLE
}

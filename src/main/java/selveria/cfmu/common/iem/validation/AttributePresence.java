package selveria.cfmu.common.iem.validation;

/**
 * Whether an attribute must be set in a validation context.
 */
public enum AttributePresence
{
    MANDATORY,
    OPTIONAL
}

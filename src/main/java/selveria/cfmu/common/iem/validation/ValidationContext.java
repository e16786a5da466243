package selveria.cfmu.common.iem.validation;

/**
 * The validation contexts of the IEM.
 */
public enum ValidationContext implements selveria.cfmu.common.em.engine.ValidationContext
{
    DEFAULT
}

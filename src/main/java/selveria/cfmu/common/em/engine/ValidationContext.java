package selveria.cfmu.common.em.engine;

/**
 * A context of validation, which may change an attribute's presence or type engine.
 */
public interface ValidationContext
{
}

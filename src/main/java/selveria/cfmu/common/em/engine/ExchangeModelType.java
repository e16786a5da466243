package selveria.cfmu.common.em.engine;

/**
 * The exchange model that an engine context works in.
 */
public enum ExchangeModelType
{
    IEM
}

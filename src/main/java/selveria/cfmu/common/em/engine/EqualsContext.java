package selveria.cfmu.common.em.engine;

/**
 * The context of one equality operation.
 */
public class EqualsContext extends EngineContext
{
    public EqualsContext(ExchangeModelType exchangeModelType)
    {
        super(exchangeModelType);
    }
}

package selveria.cfmu.common.em.engine;

/**
 * The context of one delta operation.
 */
public class DeltaContext extends EngineContext
{
    public DeltaContext(ExchangeModelType exchangeModelType)
    {
        super(exchangeModelType);
    }
}

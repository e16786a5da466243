package selveria.cfmu.common.em.engine;

/**
 * The context of one copy operation.
 */
public class CopyContext extends EngineContext
{
    public CopyContext(ExchangeModelType exchangeModelType)
    {
        super(exchangeModelType);
    }
}

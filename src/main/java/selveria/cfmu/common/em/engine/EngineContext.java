package selveria.cfmu.common.em.engine;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the engine contexts: the exchange model they work in and the record of what was
 * visited, with the details stored for each visit. Keys are found by equals and hashCode.
 */
public abstract class EngineContext
{
    private final ExchangeModelType _exchangeModelType;

    private final Map<Object, Object> _visited = new HashMap<Object, Object>();

    protected EngineContext(ExchangeModelType exchangeModelType)
    {
        _exchangeModelType = exchangeModelType;
    }

    public boolean wasVisited(Object key)
    {
        return _visited.containsKey(key);
    }

    public void setVisited(Object key)
    {
        _visited.put(key, null);
    }

    public Object getVisitedDetails(Object key)
    {
        return _visited.get(key);
    }

    public void setVisitedDetails(Object key, Object details)
    {
        _visited.put(key, details);
    }
}

package selveria.cfmu.common.em.engine;

/**
 * Describes one model class. Subclasses hold the engines of its attributes.
 */
public abstract class ClassEngine
{
    private final Class<?> _type;

    private final boolean _isAbstract;

    private final boolean _isFinal;

    protected ClassEngine(Class<?> type, boolean isAbstract, boolean isFinal)
    {
        _type = type;
        _isAbstract = isAbstract;
        _isFinal = isFinal;
    }
}

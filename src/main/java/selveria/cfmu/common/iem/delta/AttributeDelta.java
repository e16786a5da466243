package selveria.cfmu.common.iem.delta;

/**
 * The delta of one attribute: which attribute, and the delta of its values.
 */
public class AttributeDelta
{
    private final Enum<?> _attribute;

    private final TypeDelta _delta;

    public AttributeDelta(Enum<?> attribute, TypeDelta delta)
    {
        _attribute = attribute;
        _delta = delta;
    }

    public Enum<?> getAttribute()
    {
        return _attribute;
    }

    public TypeDelta getDelta()
    {
        return _delta;
    }
}

package selveria.cfmu.common.iem.delta;

/**
 * The delta of two class values: a null delta when one side is null, a type-id delta when the
 * types differ, else the type id and the deltas of the attributes that differ.
 */
public class ClassTypeDelta implements TypeDelta
{
    private BooleanTypeDelta _nullDelta;

    private StringTypeDelta _typeIdDelta;

    private String _typeId;

    private AttributeDelta[] _attributeDeltas;

    public BooleanTypeDelta getNullDelta()
    {
        return _nullDelta;
    }

    public void setNullDelta(BooleanTypeDelta value)
    {
        _nullDelta = value;
    }

    public StringTypeDelta getTypeIdDelta()
    {
        return _typeIdDelta;
    }

    public void setTypeIdDelta(StringTypeDelta value)
    {
        _typeIdDelta = value;
    }

    public String getTypeId()
    {
        return _typeId;
    }

    public void setTypeId(String value)
    {
        _typeId = value;
    }

    public AttributeDelta[] getAttributeDeltas()
    {
        return _attributeDeltas;
    }

    public void setAttributeDeltas(AttributeDelta[] value)
    {
        _attributeDeltas = value;
    }
}

package selveria.cfmu.common.iem.validation;

/**
 * The validation error of one attribute: which attribute, what is wrong, and the error of its
 * value where its type engine gave one.
 */
public class AttributeValidationError
{
    private final Enum<?> _attribute;

    private final String _message;

    private final TypeValidationError _error;

    public AttributeValidationError(Enum<?> attribute, String message, TypeValidationError error)
    {
        _attribute = attribute;
        _message = message;
        _error = error;
    }

    public Enum<?> getAttribute()
    {
        return _attribute;
    }

    public String getMessage()
    {
        return _message;
    }

    public TypeValidationError getError()
    {
        return _error;
    }
}

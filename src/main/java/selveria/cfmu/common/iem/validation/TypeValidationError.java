package selveria.cfmu.common.iem.validation;

/**
 * Tells why a value is not valid.
 */
public class TypeValidationError
{
    private final String _message;

    public TypeValidationError(String message)
    {
        _message = message;
    }

    public String getMessage()
    {
        return _message;
    }
}

/*
 * Collects every error of one class value under its type id. Its message names the type, and both
 * lists start empty and are filled through their getters, as ClassTypeEngine.add does.
 */
package selveria.cfmu.common.iem.validation;

import java.util.ArrayList;
import java.util.List;

/**
 * The validation errors of a class value: its attribute errors and its user-defined errors.
 */
public class ClassTypeValidationError extends TypeValidationError
{
    private final String _typeId;

    private final List<AttributeValidationError> _attributeErrors =
            new ArrayList<AttributeValidationError>();

    private final List<String> _userDefinedErrors = new ArrayList<String>();

    public ClassTypeValidationError(String typeId)
    {
        super(typeId + " is not valid");
        _typeId = typeId;
    }

    public String getTypeId()
    {
        return _typeId;
    }

    /**
     * Returns the live list, not a copy; callers append to it.
     */
    public List<AttributeValidationError> getAttributeErrors()
    {
        return _attributeErrors;
    }

    public List<String> getUserDefinedErrors()
    {
        return _userDefinedErrors;
    }
}

package selveria.cfmu.common.em.engine;

import selveria.cfmu.common.em.ComplexModelObject;
import selveria.cfmu.common.em.ModelObject;
import selveria.cfmu.common.iem.delta.BooleanTypeDelta;
import selveria.cfmu.common.iem.delta.ClassTypeDelta;
import selveria.cfmu.common.iem.delta.TypeDelta;
import selveria.cfmu.common.iem.validation.AttributeValidationError;
import selveria.cfmu.common.iem.validation.ClassTypeValidationError;
import selveria.cfmu.common.iem.validation.TypeValidationError;
import selveria.cfmu.cua.NMVersion;

import java.util.Collections;
import java.util.List;

/**
 * Engine of values of a model class: each value compares, validates and deltas itself.
 */
public class ClassTypeEngine implements TypeEngine
{
    private final ClassEngine _classEngine;

    public ClassTypeEngine(ClassEngine classEngine)
    {
        _classEngine = classEngine;
    }

    public boolean deepEquals(Object left, Object right, EqualsContext context)
    {
        if (left == null || right == null)
        {
            return left == right;
        }
        return ((ComplexModelObject) left).deepEquals((ComplexModelObject) right, context);
    }

    public TypeValidationError validate(Object value, ValidateContext context, NMVersion version)
    {
        return ((ComplexModelObject) value).validate(context, version);
    }

    public TypeDelta delta(Object left, Object right, DeltaContext context)
    {
        if (left != null)
        {
            return ((ComplexModelObject) left).delta((ModelObject) right, context);
        }
        return right == null ? null : nullDelta(Boolean.TRUE, Boolean.FALSE);
    }

    /**
     * Returns a delta that holds only a null delta: left and right tell which side is null.
     */
    public static ClassTypeDelta nullDelta(Boolean left, Boolean right)
    {
        final ClassTypeDelta delta = new ClassTypeDelta();
        final BooleanTypeDelta nullDelta = new BooleanTypeDelta();
        nullDelta.setLeft(left);
        nullDelta.setRight(right);
        delta.setNullDelta(nullDelta);
        return delta;
    }

    /**
     * Adds the attribute errors and the user-defined errors, either may be null, to the given
     * error, made for typeId when it is null. Returns null when there is nothing to report.
     */
    public static ClassTypeValidationError add(String typeId, ClassTypeValidationError error,
            List<AttributeValidationError> errors, String[] userDefinedErrors)
    {
        if (errors == null && userDefinedErrors == null)
        {
            return error;
        }
        if (error == null)
        {
            error = new ClassTypeValidationError(typeId);
        }
        if (errors != null)
        {
            error.getAttributeErrors().addAll(errors);
        }
        if (userDefinedErrors != null)
        {
            Collections.addAll(error.getUserDefinedErrors(), userDefinedErrors);
        }
        return error;
    }
}

package selveria.cfmu.common.em.engine;

import selveria.cfmu.common.iem.delta.TypeDelta;
import selveria.cfmu.common.iem.validation.TypeValidationError;
import selveria.cfmu.cua.NMVersion;

/**
 * Equality, validation and delta of the values of one type. Null stands for an absent value.
 */
public interface TypeEngine
{
    boolean deepEquals(Object left, Object right, EqualsContext context);

    /**
     * Validates a value that is present: returns null if it is valid.
     */
    TypeValidationError validate(Object value, ValidateContext context, NMVersion version);

    /**
     * Returns null if the values are equal, else their delta.
     */
    TypeDelta delta(Object left, Object right, DeltaContext context);
}

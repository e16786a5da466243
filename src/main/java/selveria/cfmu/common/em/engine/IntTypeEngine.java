/*
 * Checks Integer values against optional bounds, each inclusive or exclusive. Compares and diffs
 * them with Objects.equals, so a null (unset) value works on either side.
 */
package selveria.cfmu.common.em.engine;

import selveria.cfmu.common.iem.delta.IntTypeDelta;
import selveria.cfmu.common.iem.delta.TypeDelta;
import selveria.cfmu.common.iem.validation.TypeValidationError;
import selveria.cfmu.cua.NMVersion;

import java.util.Objects;

/**
 * Engine of Integer values between an optional lower and upper bound.
 */
public class IntTypeEngine implements TypeEngine
{
    private final Integer _lowerBound;

    private final Integer _upperBound;

    private final boolean _lowerExclusive;

    private final boolean _upperExclusive;

    /**
     * A null bound is no bound; an exclusive bound is itself outside the range.
     */
    public IntTypeEngine(Integer lowerBound, Integer upperBound, boolean lowerExclusive,
            boolean upperExclusive)
    {
        _lowerBound = lowerBound;
        _upperBound = upperBound;
        _lowerExclusive = lowerExclusive;
        _upperExclusive = upperExclusive;
    }

    public boolean deepEquals(Object left, Object right, EqualsContext context)
    {
        return Objects.equals(left, right);
    }

    public TypeValidationError validate(Object value, ValidateContext context, NMVersion version)
    {
        // Validation is only for a present value; unboxing a null here would throw.
        final int v = (Integer) value;
        // With lower 0 exclusive and upper 10 inclusive, 0 and 11 fail while 1 and 10 pass; a null
        // bound skips its side.
        if (_lowerBound != null && (v < _lowerBound || _lowerExclusive && v == _lowerBound)
                || _upperBound != null && (v > _upperBound || _upperExclusive && v == _upperBound))
        {
            return new TypeValidationError(v + " is out of range");
        }
        return null;
    }

    public TypeDelta delta(Object left, Object right, DeltaContext context)
    {
        if (Objects.equals(left, right))
        {
            return null;
        }
        final IntTypeDelta delta = new IntTypeDelta();
        // A null side marks an unset value, e.g. left 0 against an unset right.
        delta.setLeft((Integer) left);
        delta.setRight((Integer) right);
        return delta;
    }
}

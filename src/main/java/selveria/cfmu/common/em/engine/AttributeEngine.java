package selveria.cfmu.common.em.engine;

import selveria.cfmu.common.em.Versioned;
import selveria.cfmu.common.iem.delta.AttributeDelta;
import selveria.cfmu.common.iem.delta.TypeDelta;
import selveria.cfmu.common.iem.validation.AttributePresence;
import selveria.cfmu.common.iem.validation.AttributeValidationError;
import selveria.cfmu.common.iem.validation.TypeValidationError;
import selveria.cfmu.cua.NMVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Applies equality, validation and delta to one attribute of a model class. An int attribute
 * comes with its unset flag, any other attribute is null when unset.
 */
public class AttributeEngine<A extends Enum<A> & Versioned>
{
    private final A _attribute;

    private final boolean _mandatory;

    private final TypeEngine _defaultEngine;

    private final Map<ValidationContext, TypeEngine> _contextualEngines;

    private final Map<ValidationContext, AttributePresence> _contextualOptionality;

    private final Set<ValidationContext> _affectingContexts;

    /**
     * The contextual maps, keyed by the validation context of a ValidateContext, override the
     * default presence and the default engine in that context.
     */
    public AttributeEngine(A attribute, boolean mandatory, TypeEngine defaultEngine,
            Map<ValidationContext, TypeEngine> contextualEngines,
            Map<ValidationContext, AttributePresence> contextualOptionality,
            Set<ValidationContext> affectingContexts)
    {
        _attribute = attribute;
        _mandatory = mandatory;
        _defaultEngine = defaultEngine;
        _contextualEngines = contextualEngines;
        _contextualOptionality = contextualOptionality;
        _affectingContexts = affectingContexts;
    }

    public boolean deepEquals(int left, boolean leftNull, int right, boolean rightNull,
            EqualsContext context)
    {
        return deepEquals(leftNull ? null : Integer.valueOf(left),
                rightNull ? null : Integer.valueOf(right), context);
    }

    /**
     * The type engine decides; it takes two nulls as equal and a null and a value as not.
     */
    public boolean deepEquals(Object left, Object right, EqualsContext context)
    {
        return _defaultEngine.deepEquals(left, right, context);
    }

    public AttributeValidationError validate(int value, boolean isNull, ValidateContext context,
            NMVersion version)
    {
        return validate(isNull ? null : Integer.valueOf(value), context, version);
    }

    /**
     * Returns null if the value is valid: unset and optional, or set, supported by the version
     * and valid for the type engine of the context.
     */
    public AttributeValidationError validate(Object value, ValidateContext context,
            NMVersion version)
    {
        if (value == null)
        {
            final AttributePresence presence =
                    _contextualOptionality.get(context.getValidationContext());
            final boolean mandatory =
                    presence == null ? _mandatory : presence == AttributePresence.MANDATORY;
            return mandatory ? new AttributeValidationError(_attribute, "is missing", null) : null;
        }
        if (!_attribute.isSupportedBy(version))
        {
            return new AttributeValidationError(_attribute, "is not supported by the version",
                    null);
        }
        TypeEngine engine = _contextualEngines.get(context.getValidationContext());
        if (engine == null)
        {
            engine = _defaultEngine;
        }
        final TypeValidationError error = engine.validate(value, context, version);
        return error == null ? null : new AttributeValidationError(_attribute, "is invalid", error);
    }

    /**
     * Returns null if the values are equal, else the type engine's delta for this attribute.
     */
    public AttributeDelta delta(Object left, Object right, DeltaContext context)
    {
        final TypeDelta delta = _defaultEngine.delta(left, right, context);
        return delta == null ? null : new AttributeDelta(_attribute, delta);
    }

    /**
     * Adds a non-null item to the list, which is created for the first one, and returns it.
     */
    public static <T> List<T> add(List<T> list, T item)
    {
        if (item != null)
        {
            if (list == null)
            {
                list = new ArrayList<T>();
            }
            list.add(item);
        }
        return list;
    }
}

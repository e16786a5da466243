package selveria.cfmu.cua.domain;

import selveria.cfmu.common.em.ComplexModelObject;
import selveria.cfmu.common.em.ModelClass;
import selveria.cfmu.common.em.ModelObject;
import selveria.cfmu.common.em.engine.ClassEngine;
import selveria.cfmu.common.em.engine.ClassTypeEngine;
import selveria.cfmu.common.em.engine.DeltaContext;
import selveria.cfmu.common.em.engine.EqualsContext;
import selveria.cfmu.common.em.engine.ValidateContext;
import selveria.cfmu.common.iem.delta.AttributeDelta;
import selveria.cfmu.common.iem.delta.ClassTypeDelta;
import selveria.cfmu.common.iem.delta.StringTypeDelta;
import selveria.cfmu.common.iem.delta.TypeDelta;
import selveria.cfmu.common.iem.delta.ValueTypeDelta;
import selveria.cfmu.common.iem.validation.TypeValidationError;
import selveria.cfmu.cua.NMVersion;

import java.time.Instant;
import java.util.Objects;

/**
 * Exchange-model class for one point in time, given by its caller.
 */
public class DateTime implements ModelClass
{
    public static final String TYPE_ID = "DateTime";

    private final Instant _time;

    /**
     * The one attribute, named by the delta of two different times.
     */
    public enum Attributes
    {
        time
    }

    /**
     * Describes DateTime to the ClassTypeEngine of an attribute that holds one.
     */
    public static class Engine extends ClassEngine
    {
        public static final Engine instance = new Engine();

        private Engine()
        {
            super(DateTime.class, false, false);
        }
    }

    public DateTime(Instant time)
    {
        _time = time;
    }

    public String typeId()
    {
        return TYPE_ID;
    }

    /**
     * True for another DateTime of the same time.
     */
    public boolean deepEquals(ComplexModelObject other, EqualsContext context)
    {
        return other instanceof DateTime && Objects.equals(_time, ((DateTime) other)._time);
    }

    /**
     * Returns null: a DateTime that holds its time is valid.
     */
    public TypeValidationError validate(ValidateContext context, NMVersion version)
    {
        return null;
    }

    /**
     * Returns null for the same time, else a null delta, a type-id delta, or the two times.
     */
    public TypeDelta delta(ModelObject other, DeltaContext context)
    {
        ClassTypeDelta delta = null;
        if (other == null)
        {
            delta = ClassTypeEngine.nullDelta(Boolean.FALSE, Boolean.TRUE);
        }
        else if (!TYPE_ID.equals(other.typeId()))
        {
            delta = new ClassTypeDelta();
            StringTypeDelta typeIdDelta = new StringTypeDelta();
            typeIdDelta.setLeft(TYPE_ID);
            typeIdDelta.setRight(other.typeId());
            delta.setTypeIdDelta(typeIdDelta);
        }
        else if (!deepEquals((DateTime) other, null))
        {
            ValueTypeDelta<Instant> timeDelta = new ValueTypeDelta<Instant>();
            timeDelta.setLeft(_time);
            timeDelta.setRight(((DateTime) other)._time);
            delta = new ClassTypeDelta();
            delta.setTypeId(TYPE_ID);
            delta.setAttributeDeltas(new AttributeDelta[] {new AttributeDelta(Attributes.time, timeDelta)});
        }
        return delta;
    }
}

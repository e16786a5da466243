/*
 * Contract by which ClassTypeEngine lets a class value compare, validate and delta itself, passing
 * each operation's context along.
 */
package selveria.cfmu.common.em;

import selveria.cfmu.common.em.engine.DeltaContext;
import selveria.cfmu.common.em.engine.EqualsContext;
import selveria.cfmu.common.em.engine.ValidateContext;
import selveria.cfmu.common.iem.delta.TypeDelta;
import selveria.cfmu.common.iem.validation.TypeValidationError;
import selveria.cfmu.cua.NMVersion;

/**
 * A model object with attributes, which compares, validates and deltas itself.
 */
public interface ComplexModelObject extends ModelObject
{
    boolean deepEquals(ComplexModelObject other, EqualsContext context);

    TypeValidationError validate(ValidateContext context, NMVersion version);

    /**
     * Other may be null or another type, as DateTime's null and type-id deltas show.
     */
    TypeDelta delta(ModelObject other, DeltaContext context);
}

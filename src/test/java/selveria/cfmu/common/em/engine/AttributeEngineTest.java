/*
 * Checks how AttributeEngine decides whether an attribute value yields an error, and how such an
 * error is carried up into a class-level error. A helper builds engines that differ only in
 * attribute, mandatory flag, contextual presence and type engine. Each one is then validated
 * against one shared context.
 */
package selveria.cfmu.common.em.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import selveria.cfmu.common.em.Versioned;
import selveria.cfmu.common.iem.validation.AttributePresence;
import selveria.cfmu.common.iem.validation.AttributeValidationError;
import selveria.cfmu.common.iem.validation.ClassTypeValidationError;
import selveria.cfmu.common.iem.validation.ValidationContext;
import selveria.cfmu.cua.NMVersion;

public class AttributeEngineTest
{
    /**
     * Only `supported` reports support for a version, so `unsupported` drives the version check.
     */
    private enum Attribute implements Versioned
    {
        supported, unsupported;

        public boolean isSupportedBy(NMVersion version)
        {
            return this == supported;
        }
    }

    /**
     * Built with ValidationContext.DEFAULT, the same key under which the helper stores a presence
     * override, so overrides take effect here.
     */
    private static final ValidateContext CONTEXT =
            new ValidateContext(ExchangeModelType.IEM, ValidationContext.DEFAULT, "role");

    /**
     * A null presence leaves the optionality map empty, so only the mandatory flag decides
     * presence. No contextual type engines are given.
     */
    private static AttributeEngine<Attribute> engine(Attribute attribute, boolean mandatory,
            AttributePresence presence, TypeEngine typeEngine)
    {
        Map<selveria.cfmu.common.em.engine.ValidationContext, AttributePresence> optionality =
                new HashMap<selveria.cfmu.common.em.engine.ValidationContext, AttributePresence>();
        if (presence != null)
        {
            optionality.put(ValidationContext.DEFAULT, presence);
        }
        return new AttributeEngine<Attribute>(attribute, mandatory, typeEngine,
                Collections.<selveria.cfmu.common.em.engine.ValidationContext, TypeEngine>emptyMap(),
                optionality, null);
    }

    @Test
    public void contextualPresenceOverridesTheDefault()
    {
        TypeEngine ints = new IntTypeEngine(null, null, false, false);
        // With no override, the mandatory flag alone yields an error. The next assertion shows an
        // OPTIONAL override removing it.
        assertNotNull(engine(Attribute.supported, true, null, ints).validate(0, true, CONTEXT, null));
        assertNull(engine(Attribute.supported, true, AttributePresence.OPTIONAL, ints)
                .validate(0, true, CONTEXT, null));
        assertNull(engine(Attribute.supported, false, null, ints).validate(0, true, CONTEXT, null));
        // The reverse also holds: a MANDATORY override turns a non-mandatory attribute into an
        // error.
        assertNotNull(engine(Attribute.supported, false, AttributePresence.MANDATORY, ints)
                .validate(0, true, CONTEXT, null));
        // An attribute not supported by the given version fails even though it is not mandatory.
        assertNotNull(engine(Attribute.unsupported, false, null, ints)
                .validate(0, false, CONTEXT, NMVersion.CURRENT_VERSION));
    }

    @Test
    public void typeEngineErrorReachesTheClassError()
    {
        AttributeEngine<Attribute> engine =
                engine(Attribute.supported, true, null, new IntTypeEngine(0, 10, false, true));
        assertNull(engine.validate(0, false, CONTEXT, NMVersion.CURRENT_VERSION));
        AttributeValidationError error = engine.validate(10, false, CONTEXT, NMVersion.CURRENT_VERSION);
        // The attribute error is wrapped first into an attribute error list, then into a class
        // error tagged "type".
        ClassTypeValidationError classError = ClassTypeEngine.add("type", null,
                AttributeEngine.add(null, error), null);
        assertEquals("type", classError.getTypeId());
        assertSame(Attribute.supported, classError.getAttributeErrors().get(0).getAttribute());
        assertEquals("10 is out of range", classError.getAttributeErrors().get(0).getError().getMessage());
        assertNotNull(engine.validate(-1, false, CONTEXT, NMVersion.CURRENT_VERSION).getError());
    }
}

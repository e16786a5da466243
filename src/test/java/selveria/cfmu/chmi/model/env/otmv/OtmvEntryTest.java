/*
 * Unit tests of OtmvEntry covering unset flags and setters, value equality, copy, validation
 * through each overload and a reused context, and deltas. The delta tests include null, type-id
 * and nested start deltas and results stored in a context. Helpers build entries whose four ints
 * share one value, and a fixed noon DateTime is reused.
 */
package selveria.cfmu.chmi.model.env.otmv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.time.Instant;
import org.junit.Test;
import selveria.cfmu.common.em.engine.DeltaContext;
import selveria.cfmu.common.em.engine.ExchangeModelType;
import selveria.cfmu.common.em.engine.ValidateContext;
import selveria.cfmu.common.iem.delta.AttributeDelta;
import selveria.cfmu.common.iem.delta.ClassTypeDelta;
import selveria.cfmu.common.iem.delta.IntTypeDelta;
import selveria.cfmu.common.iem.delta.ValueTypeDelta;
import selveria.cfmu.common.iem.validation.ClassTypeValidationError;
import selveria.cfmu.common.iem.validation.ValidationContext;
import selveria.cfmu.cua.NMVersion;
import selveria.cfmu.cua.domain.DateTime;

public class OtmvEntryTest
{
    /**
     * Shared instance: the assertSame on getStart relies on the setter keeping this reference.
     */
    private static final DateTime NOON = new DateTime(Instant.parse("2026-12-17T12:00:00Z"));

    private static OtmvEntry entry(int value, DateTime start)
    {
        return fill(OtmvEntry.Engine.instance.create(), value, start);
    }

    /**
     * Sets all four ints to one value, clearing their unset flags, plus start, and returns the
     * entry for use in one expression.
     */
    private static OtmvEntry fill(OtmvEntry entry, int value, DateTime start)
    {
        entry.setPeakOtmv(value);
        entry.setSustainedOtmv(value);
        entry.setHighOccurrence(value);
        entry.setHighElapse(value);
        entry.setStart(start);
        return entry;
    }

    private static ValidateContext validateContext()
    {
        return new ValidateContext(ExchangeModelType.IEM, ValidationContext.DEFAULT, "role");
    }

    @Test
    public void valuesStartUnsetAndSettersClearTheFlag()
    {
        OtmvEntry entry = OtmvEntry.Engine.instance.create();
        assertTrue(entry.isPeakOtmvNull() && entry.isSustainedOtmvNull()
                && entry.isHighOccurrenceNull() && entry.isHighElapseNull());
        assertNull(entry.getStart());
        // Zero is a real value: setting it clears the flag.
        entry.setPeakOtmv(0);
        assertFalse(entry.isPeakOtmvNull());
        entry.setHighElapse(7);
        // Clearing the flag leaves the stored int, so the getter below still returns 7.
        entry.setHighElapseNull();
        assertTrue(entry.isHighElapseNull());
        assertEquals(7, entry.getHighElapse());
        entry.setStart(NOON);
        assertSame(NOON, entry.getStart());
    }

    @Test
    public void equalityComparesValuesFlagsAndStart()
    {
        OtmvEntry entry = entry(5, NOON);
        // A distinct DateTime of the same instant compares equal, since DateTime compares its
        // times.
        assertEquals(entry, entry(5, new DateTime(Instant.parse("2026-12-17T12:00:00Z"))));
        assertNotEquals(entry, entry(6, NOON));
        assertNotEquals(entry, entry(5, null));
        OtmvEntry unset = entry(5, NOON);
        // Same stored 5, but an unset flag alone makes the entries differ.
        unset.setSustainedOtmvNull();
        assertNotEquals(entry, unset);
        assertFalse(entry.equals(null));
        assertFalse(entry.equals(NOON));
    }

    @Test
    public void copyIsANewEqualEntry()
    {
        OtmvEntry entry = entry(3, NOON);
        // The copy must keep the unset flag as well as the values.
        entry.setHighOccurrenceNull();
        OtmvEntry copy = entry.copy();
        assertNotSame(entry, copy);
        assertEquals(entry, copy);
        assertTrue(copy.isHighOccurrenceNull());
        assertEquals(3, copy.getPeakOtmv());
    }

    @Test
    public void validationReportsEachMissingInt()
    {
        OtmvEntry entry = OtmvEntry.Engine.instance.create();
        ClassTypeValidationError error = entry.validate("role");
        assertEquals("_env_ad_OtmvEntry", error.getTypeId());
        // Four errors, in the order of the first four Attributes constants; the unset start adds
        // none, as the valid fill with a null start below confirms.
        assertEquals(4, error.getAttributeErrors().size());
        for (int i = 0; i < 4; i++)
        {
            assertSame(OtmvEntry.Attributes.values()[i],
                    error.getAttributeErrors().get(i).getAttribute());
        }
        ValidateContext context = validateContext();
        // Validated while still unset through a kept context; the last assertion expects this very
        // error back from that context even after the entry became valid.
        ClassTypeValidationError first = entry.validate(context, NMVersion.CURRENT_VERSION);
        fill(entry, 0, null);
        assertNull(entry.validate("role"));
        entry.setStart(NOON);
        assertNull(entry.validate("role", NMVersion.CURRENT_VERSION));
        assertNull(entry.validate(validateContext()));
        // The same context returns its stored result.
        assertSame(first, entry.validate(context));
    }

    @Test
    public void deltaReportsWhatDiffers()
    {
        OtmvEntry entry = entry(0, NOON);
        assertNull(entry.delta(entry(0, NOON)));
        // FALSE on the left and TRUE on the right mark the other side as the null one.
        ClassTypeDelta delta = entry.delta(null);
        assertEquals(Boolean.FALSE, delta.getNullDelta().getLeft());
        assertEquals(Boolean.TRUE, delta.getNullDelta().getRight());
        delta = entry.delta(NOON);
        assertEquals("_env_ad_OtmvEntry", delta.getTypeIdDelta().getLeft());
        assertEquals("DateTime", delta.getTypeIdDelta().getRight());

        // Differs only in start, a later instant, and in an unset peakOtmv, so exactly two deltas
        // come back, in attribute order.
        OtmvEntry other = entry(0, new DateTime(Instant.parse("2026-12-18T12:00:00Z")));
        other.setPeakOtmvNull();
        DeltaContext context = new DeltaContext(ExchangeModelType.IEM);
        delta = entry.delta(other, context);
        AttributeDelta[] deltas = delta.getAttributeDeltas();
        assertEquals(2, deltas.length);
        assertSame(OtmvEntry.Attributes.peakOtmv, deltas[0].getAttribute());
        assertEquals(Integer.valueOf(0), ((IntTypeDelta) deltas[0].getDelta()).getLeft());
        // The unset side shows as null in the int delta.
        assertNull(((IntTypeDelta) deltas[0].getDelta()).getRight());
        assertSame(OtmvEntry.Attributes.start, deltas[1].getAttribute());
        // Start's delta is DateTime's own, holding the two instants under its time attribute.
        ValueTypeDelta<?> time = (ValueTypeDelta<?>)
                ((ClassTypeDelta) deltas[1].getDelta()).getAttributeDeltas()[0].getDelta();
        assertEquals(Instant.parse("2026-12-17T12:00:00Z"), time.getLeft());
        assertEquals(Instant.parse("2026-12-18T12:00:00Z"), time.getRight());
        // The same pair in the same context gives the stored delta.
        assertSame(delta, entry.delta(other, context));
        // An equal copy is a different instance, so the context does not hand it the stored delta.
        assertNotSame(delta, entry.copy().delta(other, context));
    }

    @Test
    public void nullStartAgainstASetOneIsANullDelta()
    {
        // Start is the only difference here, so it is the sole attribute delta; left TRUE says the
        // left start is the null one.
        AttributeDelta start = entry(1, null).delta(entry(1, NOON)).getAttributeDeltas()[0];
        ClassTypeDelta delta = (ClassTypeDelta) start.getDelta();
        assertEquals(Boolean.TRUE, delta.getNullDelta().getLeft());
        assertEquals(Boolean.FALSE, delta.getNullDelta().getRight());
    }
}

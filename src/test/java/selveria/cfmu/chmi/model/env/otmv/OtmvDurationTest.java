/*
 * Checks that copying an OtmvDuration keeps the duration but gives the copy its own entries array
 * and entries.
 */
package selveria.cfmu.chmi.model.env.otmv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OtmvDurationTest
{
    @Test
    public void copyKeepsDurationAndCopiesEntries()
    {
        OtmvDuration duration = new OtmvDuration();
        OtmvEntry[] entries = {OtmvEntry.Engine.instance.create()};
        duration.setDuration(30);
        duration.setOtmvEntries(entries);
        OtmvDuration copy = (OtmvDuration) duration.copy();
        assertNotSame(duration, copy);
        assertEquals(30, copy.getDuration());
        // Changing the copied entry and clearing its slot must leave the original array's entry
        // present with peakOtmv still unset, so both the array and the entries were copied.
        copy.getOtmvEntries()[0].setPeakOtmv(5);
        copy.getOtmvEntries()[0] = null;
        assertEquals(1, copy.getOtmvEntries().length);
        assertNotNull(entries[0]);
        assertTrue(entries[0].isPeakOtmvNull());
    }
}

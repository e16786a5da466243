package selveria.cfmu.chmi.model.env.otmv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class OtmvDurationTest
{
    @Test
    public void copyKeepsDurationAndEntries()
    {
        OtmvDuration duration = new OtmvDuration();
        OtmvEntry[] entries = {OtmvEntry.Engine.instance.create()};
        duration.setDuration(30);
        duration.setOtmvEntries(entries);
        OtmvDuration copy = (OtmvDuration) duration.copy();
        assertNotSame(duration, copy);
        assertEquals(30, copy.getDuration());
        assertSame(entries, copy.getOtmvEntries());
    }
}

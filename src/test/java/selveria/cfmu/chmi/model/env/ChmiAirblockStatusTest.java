/*
 * Checks, for every AirblockStatus, that ChmiAirblockStatus maps it to the constant of the same
 * name, which returns that same status, and that toString gives a label such as Not Validated.
 */
package selveria.cfmu.chmi.model.env;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import selveria.cfmu.cua.domain.env.AirblockStatus;

public class ChmiAirblockStatusTest
{
    @Test
    public void eachStatusHasItsLabel()
    {
        for (AirblockStatus status : AirblockStatus.values())
        {
            ChmiAirblockStatus chmi = ChmiAirblockStatus.getAirblockStatus(status);
            assertEquals(status.name(), chmi.name());
            assertSame(status, chmi.getStatus());
        }
        assertEquals("Not Validated",
                ChmiAirblockStatus.getAirblockStatus(AirblockStatus.NOT_VALIDATED).toString());
    }
}

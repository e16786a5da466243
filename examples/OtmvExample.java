/*
 * Walks once through each feature. It prints every AirblockStatus beside its ChmiAirblockStatus,
 * then validates a freshly created OtmvEntry to list what is missing. It fills the entry and
 * validates it again, copies it, changes the copy to print the attributes that differ, and finally
 * stores both entries in an OtmvDuration.
 */
import java.time.Instant;
import selveria.cfmu.chmi.model.env.ChmiAirblockStatus;
import selveria.cfmu.chmi.model.env.otmv.OtmvDuration;
import selveria.cfmu.chmi.model.env.otmv.OtmvEntry;
import selveria.cfmu.common.iem.delta.AttributeDelta;
import selveria.cfmu.common.iem.delta.ClassTypeDelta;
import selveria.cfmu.common.iem.validation.AttributeValidationError;
import selveria.cfmu.cua.domain.DateTime;
import selveria.cfmu.cua.domain.env.AirblockStatus;

/**
 * Shows each job of the library once: airblock status labels, OtmvEntry values, validation,
 * copy, equality and delta, and an OtmvDuration holding entries.
 */
public class OtmvExample
{
    public static void main(String[] args)
    {
        for (AirblockStatus status : AirblockStatus.values())
        {
            System.out.println(status + " -> " + ChmiAirblockStatus.getAirblockStatus(status));
        }

        OtmvEntry entry = OtmvEntry.Engine.instance.create();
        for (AttributeValidationError error : entry.validate("example").getAttributeErrors())
        {
            System.out.println("unset entry: " + error.getAttribute() + " " + error.getMessage());
        }
        entry.setPeakOtmv(12);
        entry.setSustainedOtmv(8);
        entry.setHighOccurrence(3);
        // Zero still counts as set, because a setter clears the unset flag; so all four ints are
        // present and validate returns null.
        entry.setHighElapse(0);
        entry.setStart(new DateTime(Instant.parse("2026-12-17T06:00:00Z")));
        System.out.println("set entry valid: " + (entry.validate("example") == null));

        OtmvEntry copy = entry.copy();
        // Expected output is true and false: the copy is a new instance holding equal values.
        System.out.println("copy equals entry: " + copy.equals(entry) + ", same instance: " + (copy == entry));

        copy.setPeakOtmv(14);
        copy.setStart(new DateTime(Instant.parse("2026-12-17T07:00:00Z")));
        // The copy differs in peakOtmv, 14 against 12, and in start, a later hour, so two
        // attribute deltas are printed.
        ClassTypeDelta delta = entry.delta(copy);
        for (AttributeDelta attributeDelta : delta.getAttributeDeltas())
        {
            System.out.println("delta in " + attributeDelta.getAttribute());
        }

        OtmvDuration duration = new OtmvDuration();
        duration.setDuration(20);
        duration.setOtmvEntries(new OtmvEntry[] {entry, copy});
        System.out.println("duration " + duration.getDuration() + " with "
                + duration.getOtmvEntries().length + " entries");
    }
}

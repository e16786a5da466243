package selveria.cfmu.common.iem.delta;

/**
 * The delta of two Integer values.
 */
public class IntTypeDelta extends ValueTypeDelta<Integer>
{
}

package selveria.cfmu.common.iem.delta;

/**
 * The delta of two Boolean values.
 */
public class BooleanTypeDelta extends ValueTypeDelta<Boolean>
{
}

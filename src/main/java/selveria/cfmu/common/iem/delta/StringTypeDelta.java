package selveria.cfmu.common.iem.delta;

/**
 * The delta of two String values.
 */
public class StringTypeDelta extends ValueTypeDelta<String>
{
}

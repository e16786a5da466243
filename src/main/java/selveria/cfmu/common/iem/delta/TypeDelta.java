package selveria.cfmu.common.iem.delta;

/**
 * The difference between two values of one type.
 */
public interface TypeDelta
{
}

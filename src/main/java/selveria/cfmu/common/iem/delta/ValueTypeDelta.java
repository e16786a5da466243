package selveria.cfmu.common.iem.delta;

/**
 * The delta of a simple value: the value on each side, null where it is absent.
 */
public class ValueTypeDelta<T> implements TypeDelta
{
    private T _left;

    private T _right;

    public T getLeft()
    {
        return _left;
    }

    public void setLeft(T value)
    {
        _left = value;
    }

    public T getRight()
    {
        return _right;
    }

    public void setRight(T value)
    {
        _right = value;
    }
}

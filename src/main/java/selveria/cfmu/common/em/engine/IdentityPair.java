package selveria.cfmu.common.em.engine;

/**
 * Two objects taken by identity: equal to another pair holding the same two instances.
 */
public final class IdentityPair<T>
{
    private final T _left;

    private final T _right;

    public IdentityPair(T left, T right)
    {
        _left = left;
        _right = right;
    }

    public boolean equals(Object other)
    {
        return other instanceof IdentityPair && ((IdentityPair<?>) other)._left == _left
                && ((IdentityPair<?>) other)._right == _right;
    }

    public int hashCode()
    {
        return 31 * System.identityHashCode(_left) + System.identityHashCode(_right);
    }
}

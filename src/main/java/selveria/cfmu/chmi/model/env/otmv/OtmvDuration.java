/*
 * Holds a duration and an array of OtmvEntry objects as a complex model object. Copying works in
 * layers: copy creates an IEM copy context, deepCopy makes a fresh instance, and
 * deepCopyAttributes fills it, passing each entry to that entry's own deepCopy with the same
 * context.
 */
package selveria.cfmu.chmi.model.env.otmv;

import selveria.cfmu.common.em.ComplexModelObject;
import selveria.cfmu.common.em.ModelObject;
import selveria.cfmu.common.em.engine.CopyContext;
import selveria.cfmu.common.em.engine.DeltaContext;
import selveria.cfmu.common.em.engine.EqualsContext;
import selveria.cfmu.common.em.engine.ExchangeModelType;
import selveria.cfmu.common.em.engine.ValidateContext;
import selveria.cfmu.common.iem.delta.TypeDelta;
import selveria.cfmu.common.iem.validation.TypeValidationError;
import selveria.cfmu.cua.NMVersion;

public final class OtmvDuration implements ComplexModelObject
{
    private static final long serialVersionUID = 1L;

    public static final String TYPE = "OtmvDuration";

    /**
     * Null until set. The setter keeps the caller's array reference and the getter returns that
     * same reference, so changes the caller makes to the array show up here.
     */
    private OtmvEntry[] _otmvEntries;

    public void setOtmvEntries(OtmvEntry[] value)
    {
        _otmvEntries = value;
    }

    public OtmvEntry[] getOtmvEntries()
    {
        return _otmvEntries;
    }

    private int _duration;

    public void setDuration(int value)
    {
        _duration = value;
    }

    public int getDuration()
    {
        return _duration;
    }

    public ComplexModelObject copy()
    {
        return deepCopy(new CopyContext(ExchangeModelType.IEM));
    }

    public ComplexModelObject deepCopy(CopyContext context)
    {
        OtmvDuration copy = new OtmvDuration();
        deepCopyAttributes(copy, context);
        return copy;
    }

    protected void deepCopyAttributes(OtmvDuration copy, CopyContext context)
    {
        copy._duration = _duration;
        // A null array stays null in the copy. Otherwise the copy gets its own array of the same
        // length, so replacing a slot in one array does not affect the other.
        if (_otmvEntries != null)
        {
            copy._otmvEntries = new OtmvEntry[_otmvEntries.length];
            for (int i = 0; i < _otmvEntries.length; i++)
            {
                // Null slots stay null and the rest are deep-copied with the shared context; for
                // example, entries [a, null, b] become [copy of a, null, copy of b].
                copy._otmvEntries[i] = _otmvEntries[i] == null ? null : _otmvEntries[i].deepCopy(context);
            }
        }
    }

    public boolean deepEquals(ComplexModelObject other, EqualsContext context)
    {
        return false;
    }


    public TypeDelta delta(ModelObject other)
    {
        return null;
    }

    public TypeDelta delta(ModelObject other, DeltaContext context)
    {
        return null;
    }

    public Object deltaId()
    {
        return this;
    }

    public String typeId()
    {
        return null;
    }

    public TypeValidationError validate(String role)
    {
        return null;
    }

    public TypeValidationError validate(String role, NMVersion version)
    {
        return null;
    }

    public TypeValidationError validate(ValidateContext context)
    {
        return null;
    }

    public TypeValidationError validate(ValidateContext context, NMVersion version)
    {
        return null;
    }

    /**
     * Returns true. ComplexModelObject is supported across all versions.
     */
    public boolean isSupportedBy(NMVersion version)
    {
        return true;
    }
}

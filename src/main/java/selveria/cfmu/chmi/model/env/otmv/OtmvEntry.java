package selveria.cfmu.chmi.model.env.otmv;

import selveria.cfmu.common.em.ComplexModelObject;
import selveria.cfmu.common.em.ModelClass;
import selveria.cfmu.common.em.ModelObject;
import selveria.cfmu.common.em.Versioned;
import selveria.cfmu.common.em.engine.AttributeEngine;
import selveria.cfmu.common.em.engine.ClassEngine;
import selveria.cfmu.common.em.engine.ClassTypeEngine;
import selveria.cfmu.common.em.engine.CopyContext;
import selveria.cfmu.common.em.engine.DeltaContext;
import selveria.cfmu.common.em.engine.EqualsContext;
import selveria.cfmu.common.em.engine.ExchangeModelType;
import selveria.cfmu.common.em.engine.IdentityPair;
import selveria.cfmu.common.em.engine.IntTypeEngine;
import selveria.cfmu.common.em.engine.TypeEngine;
import selveria.cfmu.common.em.engine.ValidateContext;
import selveria.cfmu.common.iem.delta.AttributeDelta;
import selveria.cfmu.common.iem.delta.BooleanTypeDelta;
import selveria.cfmu.common.iem.delta.ClassTypeDelta;
import selveria.cfmu.common.iem.delta.StringTypeDelta;
import selveria.cfmu.common.iem.validation.AttributePresence;
import selveria.cfmu.common.iem.validation.AttributeValidationError;
import selveria.cfmu.common.iem.validation.ClassTypeValidationError;
import selveria.cfmu.common.iem.validation.TypeValidationError;
import selveria.cfmu.common.iem.validation.ValidationContext;
import selveria.cfmu.cua.NMVersion;
import selveria.cfmu.cua.domain.DateTime;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Exchange-model class for one OTMV entry. An int cannot hold null, so each of the four int
 * attributes has a companion flag. The start attribute is a reference and uses null directly.
 */
public class OtmvEntry implements ModelClass
{

    private static final long serialVersionUID = 1L;

    public static final String TYPE_ID = "_env_ad_OtmvEntry";

    /**
     * Each flag starts true, so a new entry has all four ints unset even though each reads 0.
     * Delta treats a flagged attribute as null. Equality and validation get the value and the flag
     * together.
     */
    private int _peakOtmv;
    private boolean _peakOtmvNull = true; /* true by default */

    private int _sustainedOtmv;
    private boolean _sustainedOtmvNull = true; /* true by default */

    private int _highOccurrence;
    private boolean _highOccurrenceNull = true; /* true by default */

    private int _highElapse;
    private boolean _highElapseNull = true; /* true by default */

    private DateTime _start;

    /**
     * There is one constant per attribute, each passed to its AttributeEngine in
     * Engine.initialise. A new attribute needs a constant here plus a field, an engine, and lines
     * in equality, validation, copy and delta.
     */
    public enum Attributes implements Versioned
    {
        peakOtmv,
        sustainedOtmv,
        highOccurrence,
        highElapse,
        start;

        /**
         * Returns true - all attributes are valid for all NMVersions. Modify
         * this method if this were to ever change.
         */
        public boolean isSupportedBy(NMVersion version)
        {
            return true;
        }
    }

    /**
     * @see selveria.cfmu.common.em.ModelObject#typeId()
     */
    public String typeId() {
        return OtmvEntry.TYPE_ID;
    }

    public Object deltaId()
    {
        return this;
    }

    public String typeId(Class<?> invokerClass)
    {
        return OtmvEntry.TYPE_ID;
    }

    /**
     * Holds one AttributeEngine per attribute. deepEquals, validateAttributes and deltaAttributes
     * all reach them through Engine.instance.
     */
    public static class Engine extends ClassEngine
    {

        /**
         * This must stay above the static block. Static initialisers run in text order, so moving
         * the block first would call initialise on a null instance.
         */
        public static final Engine instance = new Engine(OtmvEntry.class, false, false);

        /**
         * The following engines correspond to the attributes of the
         * OtmvEntry.
         **/
        public AttributeEngine<Attributes> _peakOtmv;
        public AttributeEngine<Attributes> _sustainedOtmv;
        public AttributeEngine<Attributes> _highOccurrence;
        public AttributeEngine<Attributes> _highElapse;
        public AttributeEngine<Attributes> _start;

        /**
         * Fills the attribute engines once, when Engine is first loaded. They are therefore set
         * before any OtmvEntry method reads them through Engine.instance.
         */
        static
        {
            Engine.instance.initialise();
        }

        protected Engine(Class<?> type, boolean isAbstract, boolean isFinal)
        {
            super(type, isAbstract, isFinal);
        }

        protected void initialise()
        {
            // This one set is shared by all five attribute engines and stays empty here.
            HashSet<selveria.cfmu.common.em.engine.ValidationContext> affectingContexts = new HashSet<selveria.cfmu.common.em.engine.ValidationContext>();
            /* no affecting contexts defined for OtmvEntry */

            /* OtmvEntryEngine attributes initialisation */

            /** AttributeEngine and the associated TypeEngine for _peakOtmv **/

            TypeEngine defaultEngine = new IntTypeEngine(null, null, false, false);
            // Fresh maps are made for each attribute below, so no two engines share a contextual
            // map.
            Map<selveria.cfmu.common.em.engine.ValidationContext, TypeEngine> contextualEngines = new HashMap<selveria.cfmu.common.em.engine.ValidationContext, TypeEngine>();
            Map<selveria.cfmu.common.em.engine.ValidationContext, AttributePresence> contextualOptionality = new HashMap<selveria.cfmu.common.em.engine.ValidationContext, AttributePresence>();
            _peakOtmv = new AttributeEngine<Attributes>(Attributes.peakOtmv, true, defaultEngine,
                    contextualEngines, contextualOptionality, affectingContexts);

            /** AttributeEngine and the associated TypeEngine for _sustainedOtmv **/

            defaultEngine = new IntTypeEngine(null, null, false, false);
            contextualEngines = new HashMap<selveria.cfmu.common.em.engine.ValidationContext, TypeEngine>();
            contextualOptionality = new HashMap<selveria.cfmu.common.em.engine.ValidationContext, AttributePresence>();
            _sustainedOtmv = new AttributeEngine<Attributes>(Attributes.sustainedOtmv, true, defaultEngine,
                    contextualEngines, contextualOptionality, affectingContexts);

            /** AttributeEngine and the associated TypeEngine for _highOccurrence **/

            defaultEngine = new IntTypeEngine(null, null, false, false);
            contextualEngines = new HashMap<selveria.cfmu.common.em.engine.ValidationContext, TypeEngine>();
            contextualOptionality = new HashMap<selveria.cfmu.common.em.engine.ValidationContext, AttributePresence>();
            _highOccurrence = new AttributeEngine<Attributes>(Attributes.highOccurrence, true, defaultEngine,
                    contextualEngines, contextualOptionality, affectingContexts);


            /** AttributeEngine and the associated TypeEngine for _highElapse **/

            defaultEngine = new IntTypeEngine(null, null, false, false);
            contextualEngines = new HashMap<selveria.cfmu.common.em.engine.ValidationContext, TypeEngine>();
            contextualOptionality = new HashMap<selveria.cfmu.common.em.engine.ValidationContext, AttributePresence>();
            _highElapse = new AttributeEngine<Attributes>(Attributes.highElapse, true, defaultEngine,
                                                                    contextualEngines, contextualOptionality, affectingContexts);

            /** AttributeEngine and the associated TypeEngine for _start **/
            defaultEngine = new ClassTypeEngine(DateTime.Engine.instance);
            contextualEngines = new HashMap<selveria.cfmu.common.em.engine.ValidationContext, TypeEngine>();
            contextualOptionality = new HashMap<selveria.cfmu.common.em.engine.ValidationContext, AttributePresence>();
            // Unlike the four ints, start is built with false as the second argument and with a
            // class engine over DateTime.
            _start = new AttributeEngine<Attributes>(Attributes.start, false, defaultEngine,
                                                                contextualEngines, contextualOptionality, affectingContexts);
        }

        /**
         * Returns an entry with every int attribute flagged unset and start null.
         */
        public OtmvEntry create()
        {
            return new OtmvEntry();
        }
    }

    /**
     * Returns true. Attributes are valid for all NMVersions. Modify this method
     * if this were to ever change.
     */
    public boolean isSupportedBy(NMVersion version)
    {
        return true;
    }

    public OtmvEntry()
    {
    }

    /**
     * Clears the flag, so setting 0 makes the attribute present with value 0, which differs from
     * unset. The other three int setters work the same way.
     */
    public void setPeakOtmv(int value)
    {
        this._peakOtmv = value;
        this._peakOtmvNull = false; /* updating null-ness */
    }

    /**
     * After setPeakOtmvNull this still returns the last stored value, so check isPeakOtmvNull
     * first. The same holds for the other three ints.
     */
    public int getPeakOtmv()
    {
        return this._peakOtmv;
    }

    /**
     * Only sets the flag; the stored int is left as it was.
     */
    public void setPeakOtmvNull()
    {
        this._peakOtmvNull = true;
    }

    public boolean isPeakOtmvNull()
    {
        return this._peakOtmvNull;
    }

    public void setSustainedOtmv(int value)
    {
        this._sustainedOtmv = value;
        this._sustainedOtmvNull = false; /* updating null-ness */
    }

    public int getSustainedOtmv()
    {
        return this._sustainedOtmv;
    }

    public void setSustainedOtmvNull()
    {
        this._sustainedOtmvNull = true;
    }

    public boolean isSustainedOtmvNull()
    {
        return this._sustainedOtmvNull;
    }

    public void setHighOccurrence(int value)
    {
        this._highOccurrence = value;
        this._highOccurrenceNull = false; /* updating null-ness */
    }

    public int getHighOccurrence()
    {
        return this._highOccurrence;
    }

    public void setHighOccurrenceNull()
    {
        this._highOccurrenceNull = true;
    }

    public boolean isHighOccurrenceNull()
    {
        return this._highOccurrenceNull;
    }

    public void setHighElapse(int value)
    {
        this._highElapse= value;
        this._highElapseNull = false; /* updating null-ness */
    }

    public int getHighElapse()
    {
        return this._highElapse;
    }

    public void setHighElapseNull()
    {
        this._highElapseNull = true;
    }

    public boolean isHighElapseNull()
    {
        return this._highElapseNull;
    }

    /**
     * A null value means there is no start; there is no separate flag.
     */
    public void setStart(DateTime value)
    {
        this._start = value;
    }

    public DateTime getStart()
    {
        return this._start;
    }

    public int hashCode()
    {
        return 0;
    }

    /**
     * Accepts any ComplexModelObject and defers to deepEquals with an IEM context. That returns
     * true only for the same object or another OtmvEntry with equal attributes.
     */
    public final boolean equals(Object other)
    {
        if (other instanceof ComplexModelObject)
            return deepEquals(
                    (ComplexModelObject) other, new EqualsContext(ExchangeModelType.IEM));
        else return false;
    }


    /**
     * Returns the <code>ClassTypeValidationError</code> instance
     * representing the validation errors of this
     * <code>OtmvEntry</code> instance if not valid i.e. errors exist in
     * this <code>OtmvEntry</code> or recursively in any of its child
     * attributes, or <code>null</code> if this <code>OtmvEntry</code>
     * is valid i.e. no errors exist in this <code>OtmvEntry</code> or
     * recursively in any of its child attributes.
     *
     * @return <code>ClassTypeValidationError</code> instance
     *         representing the validation errors of this
     *         <code>OtmvEntry</code> instance if not valid i.e. errors
     *         exist in this <code>OtmvEntry</code> or recursively in
     *         any of its child attributes, or <code>null</code> if this
     *         <code>OtmvEntry</code> is valid i.e. no errors exist in
     *         this <code>OtmvEntry</code> or recursively in any of its
     *         child attributes
     */
    public final ClassTypeValidationError validate(String role)
    {
        // Validates against the current NM version in the default validation context.
        return this.validate(role, NMVersion.CURRENT_VERSION);
    }

    /**
     * Returns the <code>ClassTypeValidationError</code> instance
     * representing the validation errors of this
     * <code>OtmvEntry</code> instance if not valid i.e. errors exist in
     * this <code>OtmvEntry</code> or recursively in any of its child
     * attributes, or <code>null</code> if this <code>OtmvEntry</code>
     * is valid i.e. no errors exist in this <code>OtmvEntry</code> or
     * recursively in any of its child attributes.
     *
     * @return <code>ClassTypeValidationError</code> instance
     *         representing the validation errors of this
     *         <code>OtmvEntry</code> instance if not valid i.e. errors
     *         exist in this <code>OtmvEntry</code> or recursively in
     *         any of its child attributes, or <code>null</code> if this
     *         <code>OtmvEntry</code> is valid i.e. no errors exist in
     *         this <code>OtmvEntry</code> or recursively in any of its
     *         child attributes
     */
    public final ClassTypeValidationError validate(String role, NMVersion version)
    {
        return this.validate(new ValidateContext(
                ExchangeModelType.IEM, ValidationContext.DEFAULT, role), version);
    }

    /**
     * Uses a fresh IEM delta context, so visited pairs are tracked only within this call.
     */
    public final ClassTypeDelta delta(ModelObject other)
    {
        return delta(other, new DeltaContext(ExchangeModelType.IEM));
    }

    public OtmvEntry copy()
    {
        return deepCopy(new CopyContext(ExchangeModelType.IEM));
    }

    public boolean deepEquals(ComplexModelObject other, EqualsContext context)
    {
        boolean equals;

        // The same instance is equal without comparing attributes. Any other type, or null, is
        // unequal.
        equals = (this == other);
        if (!equals && other instanceof OtmvEntry)
        {
            final OtmvEntry that = (OtmvEntry) other;
            // Comparison stops at the first attribute that differs.
            equals = Engine.instance._peakOtmv.deepEquals(_peakOtmv, _peakOtmvNull, that._peakOtmv, that._peakOtmvNull, context)
                    && Engine.instance._sustainedOtmv.deepEquals(_sustainedOtmv, _sustainedOtmvNull, that._sustainedOtmv, that._sustainedOtmvNull, context)
                    && Engine.instance._highOccurrence.deepEquals(_highOccurrence, _highOccurrenceNull, that._highOccurrence, that._highOccurrenceNull, context)
                    && Engine.instance._highElapse.deepEquals(_highElapse, _highElapseNull, that._highElapse, that._highElapseNull, context)
                    && Engine.instance._start.deepEquals(_start, that._start, context);
        }
        return equals;
    }


    /**
     * Returns the <code>TypeValidationError</code> instance
     * representing the validation errors of this <code>OtmvEntry</code>
     * instance if not valid i.e. errors exist in this
     * <code>OtmvEntry</code> or recursively in any of its child
     * attributes, or <code>null</code> if this <code>OtmvEntry</code>
     * is valid i.e. no errors exist in this <code>OtmvEntry</code> or
     * recursively in any of its child attributes. The evaluation is made
     * against the current NM version.
     *
     * @return <code>TypeValidationError</code> instance representing the
     *         validation errors of this <code>OtmvEntry</code> instance if not
     *         valid i.e. errors exist in this <code>OtmvEntry</code> or
     *         recursively in any of its child attributes, or
     *         <code>null</code> if this <code>OtmvEntry</code> is valid
     *         i.e. no errors exist in this <code>OtmvEntry</code> or
     *         recursively in any of its child attributes
     */
    public TypeValidationError validate(ValidateContext context)
    {
        return validate(context, NMVersion.CURRENT_VERSION);
    }

    /**
     * Returns the <code>ClassTypeValidationError</code> instance
     * representing the validation errors of this <code>OtmvEntry</code>
     * instance if not valid i.e. errors exist in this
     * <code>OtmvEntry</code> or recursively in any of its child
     * attributes, or <code>null</code> if this <code>OtmvEntry</code>
     * is valid i.e. no errors exist in this <code>OtmvEntry</code> or
     * recursively in any of its child attributes.
     *
     * @return <code>ClassTypeValidationError</code> instance representing the
     *         validation errors of this <code>OtmvEntry</code> instance if not
     *         valid i.e. errors exist in this <code>OtmvEntry</code> or
     *         recursively in any of its child attributes, or
     *         <code>null</code> if this <code>OtmvEntry</code> is valid
     *         i.e. no errors exist in this <code>OtmvEntry</code> or
     *         recursively in any of its child attributes
     */
    public ClassTypeValidationError validate(ValidateContext context, NMVersion version)
    {
        ClassTypeValidationError error = null;
        // The context records each visited entry and its result, so a second visit returns the
        // stored error without validating again.
        if (context.wasVisited(this))
        {
            error = (ClassTypeValidationError) context.getVisitedDetails(this);
        }
        else
        {
            // Marked before validating, so a path leading back to this entry finds it visited and
            // gets the details stored so far instead of recursing.
            context.setVisited(this);

            /* Validate class and recursively its attributes */
            error = validateClass(context, version);

            context.setVisitedDetails(this, error);
        }
        return error;
    }


    /**
     * Adds no class-level checks; only attribute errors reach ClassTypeEngine.add.
     */
    protected ClassTypeValidationError validateClass(ValidateContext context, NMVersion version)
    {
        /* Create ClassTypeValidationError instance representing the
     * validation errors of this OtmvEntry instance if not valid i.e.
     * exists in this OtmvEntry and recursively in any of its child
     * attributes, or null if this OtmvEntry is valid i.e. no errors
     * exist in this OtmvEntry or recursively in any of its child
     * attributes.
         */
        ClassTypeValidationError error = null;

        List<AttributeValidationError> attributeValidationErrorList =
                validateAttributes(context, version);

        /* User defined validation error is null by default. */
        String[] userDefinedErrorsStr = null;

        error = ClassTypeEngine.add(
                typeId(), error, attributeValidationErrorList, userDefinedErrorsStr);

        return error;
    }

    private List<AttributeValidationError> validateAttributes(
            ValidateContext context, NMVersion version)
    {
        /* Create AttributeValidationError collection instance containing
     * the validation errors of this OtmvEntry instance if not valid
     * i.e. errors exist in this OtmvEntry, or null if this
     * OtmvEntry is valid i.e. no errors exist. */
        List<AttributeValidationError> errors = null;

        // Every attribute is checked, in declaration order, so an error in one does not hide
        // errors in later ones.
        errors = AttributeEngine.add(errors, Engine.instance._peakOtmv.validate(
                _peakOtmv, _peakOtmvNull, context, version));
        errors = AttributeEngine.add(errors, Engine.instance._sustainedOtmv.validate(
                _sustainedOtmv, _sustainedOtmvNull, context, version));
        errors = AttributeEngine.add(errors, Engine.instance._highOccurrence.validate(
                _highOccurrence, _highOccurrenceNull, context, version));
        errors = AttributeEngine.add(errors, Engine.instance._highElapse.validate(
                _highElapse, _highElapseNull, context, version));
        errors = AttributeEngine.add(errors, Engine.instance._start.validate(
                _start, context, version));
        return errors;
    }

    public OtmvEntry deepCopy(CopyContext context)
    {
        /* Create new OtmvEntry instance. */
        final OtmvEntry copy = new OtmvEntry();
        /* Delegate copying of attributes. */
        deepCopyAttributes(copy, context);
        /* Return copy */
        return copy;
    }

    protected void deepCopyAttributes(OtmvEntry copy, CopyContext context)
    {
        // Null flags are copied with their values, so an unset attribute stays unset in the copy.
        copy._peakOtmv = this._peakOtmv;
        copy._peakOtmvNull = this._peakOtmvNull;
        copy._sustainedOtmv = this._sustainedOtmv;
        copy._sustainedOtmvNull = this._sustainedOtmvNull;
        copy._highOccurrence = this._highOccurrence;
        copy._highOccurrenceNull = this._highOccurrenceNull;
        copy._highElapse = this._highElapse;
        copy._highElapseNull = this._highElapseNull;
        copy._start = this._start;
    }


    /**
     * Returns null if the objects are deeply equal, or the
     * <code>ClassTypeDelta</code> instance representing the delta
     * between this <code>OtmvEntry</code> instance and the other
     * provided object. The other object to compare with may be null.
     *
     * @param other
     *            object to compare with the result could be null
     * @param context
     *            context holding contextual information relating to
     *            delta process
     * @return null if the objects are deeply equal, or the
     *         <code>ClassTypeDelta</code> instance representing the
     *         delta between this <code>OtmvEntry</code> instance and
     *         the other provided object
     */
    public ClassTypeDelta delta(ModelObject other, DeltaContext context)
    {
        ClassTypeDelta delta = null;

        // Keyed on this and other together, so the same entry compared with two different objects
        // gets two separate records.
        final IdentityPair<ModelObject> identityPair = new IdentityPair<ModelObject>(this, other);
        if (context.wasVisited(identityPair))
        {
            delta = (ClassTypeDelta) context.getVisitedDetails(identityPair);
        }
        else
        {
            context.setVisited(identityPair);

            // A null other gives only a null delta, with left FALSE and right TRUE: this side
            // exists and the other does not.
            if (other == null)
            {
                delta = new ClassTypeDelta();
                BooleanTypeDelta nullDelta = new BooleanTypeDelta();
                nullDelta.setLeft(Boolean.FALSE);
                nullDelta.setRight(Boolean.TRUE);
                delta.setNullDelta(nullDelta);
            }
            else if (!typeId().equals(other.typeId()))
            {
                // Different type ids give only a type-id delta holding both ids; attributes are
                // not compared.
                delta = new ClassTypeDelta();
                StringTypeDelta typeIdDelta = new StringTypeDelta();
                typeIdDelta.setLeft(typeId());
                typeIdDelta.setRight(other.typeId());
                delta.setTypeIdDelta(typeIdDelta);
            }
            else
            {
                // The cast relies on a matching typeId meaning an OtmvEntry. Any other class
                // reporting the same type id would throw ClassCastException here.
                List<AttributeDelta> attributeDeltaList = deltaAttributes((OtmvEntry) other, context);
                if (attributeDeltaList != null)
                {
                    delta = new ClassTypeDelta();
                    delta.setTypeId(typeId());
                    AttributeDelta[] attributeDeltas = new AttributeDelta[attributeDeltaList.size()];
                    attributeDeltaList.toArray(attributeDeltas);
                    delta.setAttributeDeltas(attributeDeltas);
                }
            }

            // Only a non-null delta is stored; an equal pair leaves no details in the context.
            if (delta != null) context.setVisitedDetails(identityPair, delta);
        }

        return delta;
    }

    protected List<AttributeDelta> deltaAttributes(OtmvEntry that, DeltaContext context)
    {
        /* Create AttributeDelta collection instance containing
     * the attribute deltas between this OtmvEntry instance and
     * the other provided instance, or null if the objects are deeply
     * equal.
         */
        List<AttributeDelta> deltas = null;

        // Unset ints are passed as null, not as their stored value. Example: if this peakOtmv is
        // unset and that peakOtmv is set to 0, the engine receives null and 0, not 0 and 0.
        deltas = AttributeEngine.add(deltas, Engine.instance._peakOtmv.delta(_peakOtmvNull ? null : _peakOtmv, that._peakOtmvNull ? null : that._peakOtmv, context));
        deltas = AttributeEngine.add(deltas, Engine.instance._sustainedOtmv.delta(_sustainedOtmvNull ? null : _sustainedOtmv, that._sustainedOtmvNull ? null : that._sustainedOtmv, context));
        deltas = AttributeEngine.add(deltas, Engine.instance._highOccurrence.delta(_highOccurrenceNull ? null : _highOccurrence, that._highOccurrenceNull ? null : that._highOccurrence, context));
        deltas = AttributeEngine.add(deltas, Engine.instance._highElapse.delta(_highElapseNull ? null : _highElapse, that._highElapseNull ? null : that._highElapse, context));
        // Start has no flag; its reference is passed as it stands, null when absent.
        deltas = AttributeEngine.add(deltas, Engine.instance._start.delta(_start, that._start, context));
        return deltas;
    }
}

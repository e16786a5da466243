package selveria.cfmu.common.em;

/**
 * A class of the exchange model, described by a ClassEngine.
 */
public interface ModelClass extends ComplexModelObject
{
}

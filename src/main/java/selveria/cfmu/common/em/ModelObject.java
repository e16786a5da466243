package selveria.cfmu.common.em;

/**
 * An object of the exchange model, known by its type id.
 */
public interface ModelObject
{
    String typeId();
}

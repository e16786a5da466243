package selveria.cfmu.common.em.engine;

/**
 * The context of one validation: the validation context that picks contextual presence and
 * engines, and the role of the object validated.
 */
public class ValidateContext extends EngineContext
{
    private final selveria.cfmu.common.iem.validation.ValidationContext _validationContext;

    private final String _role;

    public ValidateContext(ExchangeModelType exchangeModelType,
            selveria.cfmu.common.iem.validation.ValidationContext validationContext, String role)
    {
        super(exchangeModelType);
        _validationContext = validationContext;
        _role = role;
    }

    public selveria.cfmu.common.iem.validation.ValidationContext getValidationContext()
    {
        return _validationContext;
    }
}

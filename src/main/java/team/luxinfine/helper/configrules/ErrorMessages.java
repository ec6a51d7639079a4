package team.luxinfine.helper.configrules;

// Strings used by FieldCreatorImpl, MTUtils, NEIConfig, ThrowInjector and ThrowInjectorFuzzy.
public final class ErrorMessages {
    public static final String ARGS_MISMATCH_METHOD = ", method ";
    public static final String INGREDIENT_ACCESS_ERROR = "Could not read the ingredient of an IngredientStack";
    public static final String METHOD_LABEL = ", method='";
    public static final String WIDTH_KEY = "handlerWidth";
}

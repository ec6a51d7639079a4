package team.luxinfine.helper.configrules;

// Strings used by DataUtils, EntityLocation, FieldCreatorImpl, GuiFluidTank, ThrowInjector and ThrowInjectorFuzzy.
public final class EntityLocationStrings {
    public static final String EMPTY_TANK_PREFIX = "Empty, capacity ";
    public static final String HOOK_PARAMS_ERROR = "A throw hook takes no target info";
    public static final String METHOD_DESC = "()[Ljava/lang/Object;";
    public static final String TIME_FORMAT = "%d:%02d:%02d";
    public static final String UNEXPECTED_ARGUMENTS = "A throw hook takes no target info";
    public static final String dimPrefix = "EntityLocation{dim=";
}

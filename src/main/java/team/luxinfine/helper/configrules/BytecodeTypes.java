package team.luxinfine.helper.configrules;

// Strings used by ASMClassWriter, FieldCreatorImpl and GuiFluidTank.
public final class BytecodeTypes {
    public static final String ARRAY_ELEMENT_TYPE = "java/lang/Object";
    public static final String DEFAULT_SUPER_CLASS = "java/lang/Object";
    public static final String INCLUDED_LABEL = ", included=";
    public static final String TANK_NULL_MESSAGE = "tank is null";
}

/*
 * Holds hook error messages, JVM descriptor and internal-name fragments, and the labels of a
 * field-creator description string.
 */
package team.luxinfine.helper.configrules;

// Strings used by ASMClassWriter, BeforeInvokeInjector, FieldCreatorImpl, HookContextImpl, ThrowInjector and ThrowInjectorFuzzy.
public final class HookStrings {
    public static final String THROW_HOOK_TARGET_INFO = "A throw hook takes no target info";
    /**
     * A method descriptor ending with ")V" belongs to a method that returns void.
     */
    public static final String VOID_DESC_SUFFIX = ")V";
    public static final String THROW_HOOK_NOT_VOID = "A throw hook must return void";
    public static final String INVOKE_HOOK_NOT_VOID = "An invoke hook must return void";
    /**
     * These fragments use slash-separated internal names in the L...; reference form, so
     * DESC_PACKAGE_START joined with HOOKS_API_PACKAGE gives exactly API_DESC_PREFIX.
     */
    public static final String DESC_PACKAGE_START = "Lml/luxinfine/";
    public static final String HOOKS_PACKAGE = "hooks/";
    public static final String HOOKS_API_PACKAGE = "hooks/api/";
    public static final String INTERNAL_PACKAGE = "internal/";
    public static final String API_CONTEXT_DESC_END = "api/IHookContext;";
    public static final String CONTEXT_DESC_END = "IHookContext;";
    public static final String API_DESC_PREFIX = "Lml/luxinfine/hooks/api/";
    public static final String ARGS_MISMATCH_PREFIX = "Hook arguments do not match the target: ";
    public static final String ARGS_MISMATCH_CLASS = " in class ";
    public static final String ARGS_MISMATCH_METHOD = ", method ";
    /**
     * "<init>" is the JVM name of every constructor, and FIELDS_METHOD_DESC describes a method
     * with no parameters returning Object[].
     */
    public static final String CONSTRUCTOR_NAME = "<init>";
    public static final String OBJECT_CLASS = "java/lang/Object";
    public static final String FIELDS_METHOD_DESC = "()[Ljava/lang/Object;";
    /**
     * Every label after the prefix starts with ", ", so the labels follow one another inside a
     * single description string.
     */
    public static final String FIELD_CREATOR_PREFIX = "FieldCreator{interface=";
    public static final String METHOD_LABEL = ", method='";
    public static final String ARRAY_LENGTH_LABEL = ", arrayLength=";
    public static final String INCLUDED_LABEL = ", included=";
    public static final String EXCLUDED_LABEL = ", excluded=";
    public static final String INDEX_LABEL = ", index=";
    public static final String NO_REDIRECTED_VALUE = "No redirected value";
    public static final String NO_CUSTOM_VARS = "No custom local variables";
}

package team.luxinfine.helper.configrules;

// Strings used by JEIHooks.
public final class CrafterAliasAdd {
    public static final String ADD_METHOD = "addCrafterAlias";
}

package team.luxinfine.helper.configrules;

// Strings used by JEIHooks.
public final class CrafterAliasRemove {
    public static final String REMOVE_METHOD = "removeCrafterAlias";
}

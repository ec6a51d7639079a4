package team.luxinfine.helper.configrules;

// Strings used by JEIHooks.
public final class CrafterAliasClass {
    public static final String ALIAS_CLASS = "codechicken.nei.api.API";
}

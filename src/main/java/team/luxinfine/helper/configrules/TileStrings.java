package team.luxinfine.helper.configrules;

// Strings used by TileMachineBase.
public final class TileStrings {
    public static final String ROTATION_KEY = "rotation";
}

package team.luxinfine.helper.configrules;

// Strings used by Cuboid.
public final class CuboidSeparators {
    public static final String INVALID_BOUNDS_SEPARATOR = " and ";
}

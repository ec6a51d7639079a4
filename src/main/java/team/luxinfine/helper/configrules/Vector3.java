/*
 * Mutable holder of three double coordinates, all zero after construction.
 */
package team.luxinfine.helper.configrules;

public final class Vector3 {
    public double x;
    public double y;
    public double z;
}

// Stand-in for the host class net.minecraft.util.DamageSource: a kind of damage.
package net.minecraft.util;

public class DamageSource {
    /** generic */
    public static final DamageSource field_76377_j = new DamageSource();
}

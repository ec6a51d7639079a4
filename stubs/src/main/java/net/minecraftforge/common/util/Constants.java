// Stand-in for the host class: NBT tag type ids.
package net.minecraftforge.common.util;

public class Constants {
    public static class NBT {
        public static final int TAG_BYTE = 1;
    }
}

// Stand-in for IC2's mod class.
package ic2.core;

import cpw.mods.fml.common.Mod;

@Mod(modid = "IC2", name = "IndustrialCraft 2", version = "stand-in")
public class IC2
{
    public static Platform platform = new Platform();
}

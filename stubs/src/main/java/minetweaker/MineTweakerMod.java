// Stand-in for the MineTweaker 3 mod.
package minetweaker;

import cpw.mods.fml.common.Mod;

@Mod(modid = "MineTweaker3", name = "MineTweaker 3", version = "stand-in")
public class MineTweakerMod
{
}

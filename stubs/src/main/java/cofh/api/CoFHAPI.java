// Stand-in for the CoFH API mod.
package cofh.api;

import cpw.mods.fml.common.Mod;

@Mod(modid = "CoFHAPI", name = "CoFH API", version = "stand-in")
public class CoFHAPI
{
}

/**
 * Registers the hooks package with Forge Mod Loader as an API.
 */
@API(owner = "helper", provides = "hooks", apiVersion = "1.7.10")
package ml.luxinfine.hooks;

import cpw.mods.fml.common.API;

/**
 * Marks this package as the helper's configuration API for Forge Mod Loader.
 */
@API(owner = "helper", provides = "configuration", apiVersion = "1.7.10")
package ml.luxinfine.config;

import cpw.mods.fml.common.API;

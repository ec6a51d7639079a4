/**
 * Marks this package as the helper's commands API for Forge Mod Loader.
 */
@API(owner = "helper", provides = "commands", apiVersion = "1.7.10")
package ml.luxinfine.commands;

import cpw.mods.fml.common.API;

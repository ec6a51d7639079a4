/**
 * Registers the package with FML as the "events" API owned by "helper".
 */
@API(owner = "helper", provides = "events", apiVersion = "1.7.10")
package ml.luxinfine.events;

import cpw.mods.fml.common.API;

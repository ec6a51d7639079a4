/*
 * Constant strings: two slot keys, and two error messages for changing the filter of a filled tank
 * and for setting the fluid of a filtered tank.
 */
package team.luxinfine.helper.configrules;

// Strings used by Inventory and Tank.
public final class ContainerStrings {
    public static final String SLOT_INDEX_KEY = "slotIndex";
    public static final String SLOT_COUNT_KEY = "slotCount";
    public static final String FILTER_OF_FILLED_TANK = "Cannot change the filter of a tank that holds fluid";
    public static final String FLUID_OF_FILTERED_TANK = "Cannot set the fluid of a filtered tank";
}

package team.luxinfine.helper.configrules;

// Strings used by EnergyItem and LazyConfigValue.
public final class EnergyMessages {
    public static final String NEGATIVE_AMOUNT = "Negative energy amount: ";
    public static final String READ_FAILED_PART = " could not read a value of type ";
}

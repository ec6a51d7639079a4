package team.luxinfine.helper.configrules;

// Strings used by EntityLocation and NEIConfig.
public final class EntityNullMessages {
    public static final String MESSAGE_TYPE = "registerHandlerInfo";
    public static final String entityNull = "entity world is null";
}

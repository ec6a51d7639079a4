package unnamed;

// Marker implemented by team.luxinfine.helper.configrules.ConfigRule; it has no members.
public interface Rule {
}

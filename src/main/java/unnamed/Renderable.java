package unnamed;

// Marker implemented by team.luxinfine.helper.configrules.AbstractRenderable; it has no members.
public interface Renderable {
}

package ml.luxinfine.helper.guis;

/**
 * Horizontal text anchor at the element origin: LEFT starts there, CENTER straddles it, RIGHT ends at it.
 */
public enum ElementPosition {
    /**
     * Example: CENTER puts half the text width on each side of the origin.
     */
    LEFT, CENTER, RIGHT
}

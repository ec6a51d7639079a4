package ml.luxinfine.helper.guis;

/**
 * Fill directions. The order matters: ordinals 0-3 are the base directions, 4-7 the same ones with
 * the fill inverted; even ordinals scale the width, odd ones the height.
 */
public enum ProgressBarDirection {
    LEFT_TO_RIGHT, UP_TO_DOWN, RIGHT_TO_LEFT, DOWN_TO_UP,
    /**
     * Adding or reordering constants shifts ordinals and breaks the parity and +4 rules.
     */
    LEFT_TO_RIGHT_INVERTED, UP_TO_DOWN_INVERTED, RIGHT_TO_LEFT_INVERTED, DOWN_TO_UP_INVERTED
}

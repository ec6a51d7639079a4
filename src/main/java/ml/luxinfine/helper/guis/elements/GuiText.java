package ml.luxinfine.helper.guis.elements;

import java.util.function.Supplier;

import ml.luxinfine.helper.guis.ElementPosition;

/**
 * Label text with its anchor, ARGB color and shadow; the text is read on every draw.
 */
public class GuiText {

    public ElementPosition position = ElementPosition.LEFT;
    /**
     * Opaque white; the top byte is alpha.
     */
    public int color = 0xFFFFFFFF;
    public boolean shadow;
    /**
     * Called on every getText, so the label can change between draws.
     */
    protected final Supplier<String> text;

    public GuiText(Supplier<String> text) {
        this.text = text;
    }

    /**
     * Fixed text.
     */
    public GuiText(String text) {
        this(() -> text);
    }

    public GuiText(String text, ElementPosition position, int color, boolean shadow) {
        this(text);
        this.position = position;
        this.color = color;
        this.shadow = shadow;
    }

    public String getText() {
        return text.get();
    }
}

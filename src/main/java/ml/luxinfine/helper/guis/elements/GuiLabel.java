/*
 * GuiLabel is an element that holds an optional GuiText and exposes its position, text, colour and
 * shadow flag. When no text is set, each getter returns a fixed fallback.
 */
package ml.luxinfine.helper.guis.elements;

import ml.luxinfine.helper.guis.ElementPosition;

import team.luxinfine.helper.configrules.MessageStrings;

public class GuiLabel extends GuiElementBase implements IGuiLabel {

    protected GuiText text;

    public GuiLabel(int x, int y) {
        super(x, y);
    }

    public GuiLabel setText(GuiText text) {
        this.text = text;
        return this;
    }

    @Override
    public ElementPosition getTextPosition() {
        // With no text set, this returns LEFT, MessageStrings.EMPTY_TEXT, colour 0xFFFFFFFF and no
        // shadow.
        return text == null ? ElementPosition.LEFT : text.position;
    }

    @Override
    public String getText() {
        return text == null ? MessageStrings.EMPTY_TEXT : text.getText();
    }

    @Override
    public int getTextColor() {
        return text == null ? 0xFFFFFFFF : text.color;
    }

    @Override
    public boolean dropTextShadow() {
        return text != null && text.shadow;
    }
}

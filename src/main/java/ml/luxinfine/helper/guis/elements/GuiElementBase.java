/*
 * GuiElementBase is a base GUI element that holds a position, a visibility flag and three optional
 * callbacks for mouse, keyboard and hover tips. Each handler method forwards to its callback when
 * one is set and otherwise does nothing. The onXxx setters return the element for chaining, and
 * the overloads taking simpler functional types wrap them in adapters.
 */
package ml.luxinfine.helper.guis.elements;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

import net.minecraft.client.gui.Gui;

public class GuiElementBase extends Gui implements IGuiElement {

    protected int x, y;
    protected KeyboardEvent keyboardEvent;
    protected MouseEvent mouseEvent;
    protected HoverTipsEvent tipsEvent;

    /**
     * Public and also reachable through setVisible; both change the same field.
     */
    public boolean visible = true;

    public GuiElementBase(int x, int y) {
        this.setPos(x, y);
    }

    @Override
    public GuiElementBase setPos(int x, int y) {
        this.x = x;
        this.y = y;
        return this;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public void onMouseClicked(int mouseX, int mouseY, int button) {
        if (mouseEvent != null) mouseEvent.onClick(mouseX, mouseY, button);
    }

    @Override
    public boolean handleKeyboard(char keyChar, int keyCode) {
        // With no keyboard callback this reports the key as unhandled; otherwise the callback's
        // result is returned.
        return keyboardEvent != null && keyboardEvent.onKeyPress(keyChar, keyCode);
    }

    @Override
    public void getHoverInfo(int mouseX, int mouseY, List<String> info) {
        if (tipsEvent != null) tipsEvent.getHoverTips(info, mouseX, mouseY);
    }

    public GuiElementBase onKeyboardEvent(KeyboardEvent keyboardEvent) {
        this.keyboardEvent = keyboardEvent;
        return this;
    }

    public GuiElementBase onMouseEvent(MouseEvent mouseEvent) {
        this.mouseEvent = mouseEvent;
        return this;
    }

    public GuiElementBase onMouseEvent(IntConsumer mouseEvent) {
        // The adapter drops the mouse coordinates and passes only the button. A null argument
        // clears the mouse callback.
        this.mouseEvent = mouseEvent == null ? null : (mousex, mousey, mouseButton) -> mouseEvent.accept(mouseButton);
        return this;
    }

    public GuiElementBase onHoverTipsEvent(HoverTipsEvent tipsEvent) {
        this.tipsEvent = tipsEvent;
        return this;
    }

    public GuiElementBase onHoverTipsEvent(Consumer<List<String>> tipsEvent) {
        // The adapter drops the coordinates and only adds lines to the list. A null argument
        // clears the hover callback.
        this.tipsEvent = tipsEvent == null ? null : (list, mousex, mousey) -> tipsEvent.accept(list);
        return this;
    }
}

// Stand-in for NEI's PositionedStack.
package codechicken.nei;

import java.util.List;

import net.minecraft.item.ItemStack;

/** A stack, or cycling alternatives, drawn at a point of a recipe. */
public class PositionedStack
{
    public ItemStack item;
    public ItemStack[] items;

    public PositionedStack(Object stackOrStacks, int x, int y)
    {
        if(stackOrStacks instanceof ItemStack) items = new ItemStack[]{(ItemStack) stackOrStacks};
        else if(stackOrStacks instanceof ItemStack[]) items = (ItemStack[]) stackOrStacks;
        else if(stackOrStacks instanceof List) items = ((List<?>) stackOrStacks).toArray(new ItemStack[0]);
        else throw new ClassCastException("Not an item stack or stacks: " + stackOrStacks);
        item = items.length > 0 ? items[0] : null;
    }
}

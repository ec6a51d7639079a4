/*
 * Converts MineTweaker ingredients, item stacks and liquid stacks into this mod's InputStack,
 * Minecraft's ItemStack and Forge's FluidStack. Ingredients that match no handled case, or whose
 * item cannot be unwrapped, become an empty InputStack instead of null.
 */
package ml.luxinfine.helper.utils;

import java.lang.reflect.Field;
import java.util.List;

import minetweaker.api.item.IIngredient;
import minetweaker.api.item.IItemStack;
import minetweaker.api.item.IngredientStack;
import minetweaker.api.liquid.ILiquidStack;
import minetweaker.api.minecraft.MineTweakerMC;
import minetweaker.api.oredict.IOreDictEntry;

import ml.luxinfine.helper.recipes.InputStack;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import team.luxinfine.helper.configrules.RecipeStrings;

public class MTUtils {

    public static ItemStack toStack(IItemStack iStack){
        if(iStack == null) return null;
        Object internal = iStack.getInternal();
        if(internal instanceof ItemStack) return (ItemStack) internal;
        // Returns null when the wrapper holds anything other than an ItemStack.
        return null;
    }

    public static InputStack toInputStack(IIngredient ingredient){
        if(ingredient instanceof IOreDictEntry){
            return new InputStack(((IOreDictEntry) ingredient).getName(), ingredient.getAmount());
        }else if(ingredient instanceof IItemStack){
            ItemStack stack = toStack((IItemStack) ingredient);
            if(stack == null) return new InputStack();
            return new InputStack(stack);
        }else if(ingredient instanceof IngredientStack){
            try {
                // The ingredient wrapped inside an IngredientStack is read by reflection from the
                // field named by RecipeStrings.INGREDIENT_FIELD.
                Field f = IngredientStack.class.getDeclaredField(RecipeStrings.INGREDIENT_FIELD);
                f.setAccessible(true);
                IIngredient inner = (IIngredient) f.get(ingredient);
                if(inner instanceof IOreDictEntry){
                    // The amount comes from the outer IngredientStack, not from the wrapped entry.
                    return new InputStack(((IOreDictEntry) inner).getName(), ingredient.getAmount());
                }else{
                    List<? extends IItemStack> items = inner.getItems();
                    if(!items.isEmpty()){
                        // Only the first matching item is kept, and its needed count is set to the
                        // outer amount. An empty item list falls through to the empty InputStack
                        // at the end.
                        ItemStack stack = toStack(items.get(0));
                        if(stack == null) return new InputStack();
                        return new InputStack(stack).setNeededCount(ingredient.getAmount());
                    }
                }
            }catch (Exception e){
                // Any failure inside the try, such as a missing field or an unexpected wrapped
                // value, is rethrown unchecked with the INGREDIENT_READ_FAILED message.
                throw new RuntimeException(RecipeStrings.INGREDIENT_READ_FAILED, e);
            }
        }
        return new InputStack();
    }

    public static FluidStack toFluidStack(ILiquidStack liquidStack){
        return MineTweakerMC.getLiquidStack(liquidStack);
    }

}

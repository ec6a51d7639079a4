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

    /**
     * Returns null when the wrapped object is not an ItemStack.
     */
    public static ItemStack toStack(IItemStack iStack){
        if(iStack == null) return null;
        Object i = iStack.getInternal();
        if(i instanceof ItemStack) return (ItemStack) i;
        return null;
    }

    /**
     * Ore dictionary entries keep their name and amount. Unknown ingredient types and unresolvable
     * stacks give an empty InputStack.
     */
    public static InputStack toInputStack(IIngredient iStack){
        if(iStack instanceof IOreDictEntry){
            return new InputStack(((IOreDictEntry) iStack).getName(), iStack.getAmount());
        }else if(iStack instanceof IItemStack){
            ItemStack stack = toStack((IItemStack) iStack);
            if(stack == null) return new InputStack();
            return new InputStack(stack);
        }else if(iStack instanceof IngredientStack){
            try {
                // The inner ingredient of an IngredientStack is read by reflection through a field
                // name from the config. Any failure there is rethrown as a RuntimeException.
                Field f = IngredientStack.class.getDeclaredField(RecipeStrings.INGREDIENT_FIELD);
                f.setAccessible(true);
                IIngredient ii = (IIngredient) f.get(iStack);
                if(ii instanceof IOreDictEntry){
                    return new InputStack(((IOreDictEntry) ii).getName(), iStack.getAmount());
                }else{
                    // Only the first matching item is used. An empty list falls through to the
                    // empty InputStack.
                    List<? extends IItemStack> items = ii.getItems();
                    if(!items.isEmpty()){
                        ItemStack stack = toStack(items.get(0));
                        if(stack == null) return new InputStack();
                        return new InputStack(stack).setNeededCount(iStack.getAmount());
                    }
                }
            }catch (Exception e){
                throw new RuntimeException(RecipeStrings.INGREDIENT_READ_FAILED, e);
            }
        }
        return new InputStack();
    }

    public static FluidStack toFluidStack(ILiquidStack liquidStack){
        return MineTweakerMC.getLiquidStack(liquidStack);
    }

}

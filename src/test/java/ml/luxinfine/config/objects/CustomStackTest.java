package ml.luxinfine.config.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.BeforeClass;
import org.junit.Test;

/** Stack lists: parsing with messages, matching by meta and wildcard, NBT in both forms. */
public class CustomStackTest {
    static final Item GEM = new Item(), ORE_ITEM = new Item();
    static final Block ORE = new Block(), FIRE = new Block();

    @BeforeClass
    public static void register() {
        Item.field_150901_e.func_148756_a(4800, "cst:gem", GEM);
        Item.field_150901_e.func_148756_a(4801, "cst:ore", ORE_ITEM);
        Block.field_149771_c.func_148756_a(4801, "cst:ore", ORE);
        Block.field_149771_c.func_148756_a(4802, "cst:fire", FIRE);
    }

    @Test
    public void parsesLinesAndReportsBadOnesWithTheTag() {
        List<String> errors = new ArrayList<>();
        CustomStackList list = new CustomStackList();
        list.setTag("drops");
        list.addItems(errors, new String[]{"cst:gem", " cst:gem:3", "cst:ore:*", "cst:fire", "cst:nope", "cst:gem:x", "cst:gem:40000"});
        assertEquals(Arrays.asList("[drops] Unknown item: cst:nope", "[drops] Bad meta: cst:gem:x", "[drops] Bad meta: cst:gem:40000"), errors);
        assertEquals(Arrays.asList("cst:gem", "cst:gem:3", "cst:ore:*", "cst:fire"), list.toStringList());
        assertEquals(list.toStringList(), new CustomStackList(list.toStringList().toArray(new String[0])).toStringList());
    }

    @Test
    public void matchesByMetaAndWildcard() {
        CustomStackList list = new CustomStackList(new String[]{"cst:gem:3", "cst:ore:*", "cst:fire"});
        assertTrue(list.containsItem(new ItemStack(GEM, 1, 3)));
        assertFalse(list.containsItem(new ItemStack(GEM, 1, 0)));
        assertTrue(list.containsItem(GEM));
        assertTrue(list.containsItem(new ItemStack(ORE_ITEM, 1, 9)));
        assertTrue(list.containsBlock(ORE, 9));
        assertTrue(list.containsBlock(FIRE));
        assertFalse(list.containsBlock(FIRE, 1));
        assertTrue(new CustomStackList(new Block[]{ORE}).containsBlock(ORE, 0));
        assertFalse(new CustomStackList(new Block[]{ORE}).containsBlock(ORE, 1));
        assertTrue(list.containsItem(CustomStack.parseItemStack("cst:gem:3", null)));
        assertEquals(2, list.toMCStacks().size());
        assertEquals(1, list.removeItems(new ItemStack[]{new ItemStack(GEM, 1, 3)}));
        assertFalse(list.containsItem(GEM));
    }

    @Test
    public void nbtRoundTripOfBothForms() {
        CustomStackList list = new CustomStackList(new String[]{"cst:gem:3", "cst:ore:*", "cst:fire"});
        NBTTagCompound saved = list.writeToNBT(), sync = list.writeSync();
        assertTrue(saved.toString().contains("cst:gem"));
        assertFalse(sync.toString().contains("cst:gem"));
        assertEquals(list.toStringList(), CustomStackList.readFromNBT(saved).toStringList());
        assertEquals(list.toStringList(), CustomStackList.readFromNBT(sync).toStringList());
    }
}

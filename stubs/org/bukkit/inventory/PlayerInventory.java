// Stand-in for the Bukkit API's PlayerInventory: the items in the order they were given; a stack
// used up to amount 0 is gone.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerInventory {

    private final List<ItemStack> items = new ArrayList<>();

    /**
     * No stacking, unlike Bukkit's addItem.
     */
    public void addItem(ItemStack... stacks) { items.addAll(Arrays.asList(stacks)); }

    public ItemStack[] getContents() {
        items.removeIf(stack -> stack.getAmount() <= 0);
        return items.toArray(new ItemStack[0]);
    }
}

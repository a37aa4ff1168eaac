// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class Display extends Entity {
    public static class ItemDisplay extends Display {
        private final SlotAccess slot = new SlotAccess();

        public ItemDisplay(EntityTypes type, Level level) {
        }

        /**
         * Any index gives the item slot in this stub; the game's item display gives it only for
         * index 0.
         */
        public SlotAccess getSlot(int index) {
            return slot;
        }
    }

    public static class SlotAccess {
        private ItemStack stack = new ItemStack(Items.AIR);

        public ItemStack get() {
            return stack;
        }

        public void set(ItemStack stack) {
            this.stack = stack;
        }
    }
}

// Stand-in for the Bukkit API: a player's inventory, which reports each item added as a change of its player.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class PlayerInventory {
    private final Player owner;

    public PlayerInventory(Player owner) {
        this.owner = owner;
    }

    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            owner.change("item " + item.getType());
        }
    }
}

// Stand-in for the Bukkit API: an online player. Every message and every change of state is printed
// on standard output and kept in a list, so that a console user and the tests can see it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final String name;
    private final Collection<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory(this);
    /** Every message this player received, oldest first. */
    public final List<String> received = new ArrayList<String>();
    /** Every change of this player's state, oldest first, such as "health 20.0". */
    public final List<String> changes = new ArrayList<String>();

    public Player(String name, Collection<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
        received.add(message);
    }

    public void change(String change) {
        System.out.println("* " + name + " " + change);
        changes.add(change);
    }

    public void setHealth(double health) {
        change("health " + health);
    }

    public void setFoodLevel(int foodLevel) {
        change("food level " + foodLevel);
    }

    public void setAllowFlight(boolean flight) {
        change("allow-flight " + flight);
    }

    public void openWorkbench(Location location, boolean force) {
        change("workbench opened");
    }

    public void openEnchanting(Location location, boolean force) {
        change("enchanting opened");
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Location getLocation() {
        return new Location();
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        change("sound " + sound);
    }
}

/*
 * Toggles flight for a player who holds adc.fly and records who has it switched on in a shared
 * static list.
 */
package at.dorravan.commands;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDfly implements CommandExecutor {
    /**
     * Public and static, so one list serves every instance and other classes can reach it. It
     * holds Player objects, and membership alone decides whether the next /fly turns flight on or
     * off; the player's current flight flag plays no part.
     */
    public static ArrayList<Player> AllowFlight = new ArrayList<Player>();
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("fly") && sender instanceof Player){
            Player p = (Player) sender;
            if (p.hasPermission("adc.fly")){
                if (args.length == 0) {
                    if (!AllowFlight.contains(p)){
                        AllowFlight.add(p);
                        p.sendMessage("§7[§cAdvancedCommands§7] §6Flymode succesfully §aactivated!");
                        p.setAllowFlight(true);
                    } else {
                        // Removes the entry that equals this player and then clears allow-flight,
                        // keeping the list and the flag matched for the next toggle.
                        AllowFlight.remove(p);
                        p.setAllowFlight(false);
                        p.sendMessage("§7[§cAdvancedCommands§7] §Flmyode succesfully §cdeactivated!");
                    }
                } else {
                    p.sendMessage("§7[§cAdvancedCommands§7] §4Unknown command. Please use /fly ");
                }
            } else {
                p.sendMessage("§7[AdvancedCommands§7] §4You don´t have Permission to perform this command!");
            }
        }
        return true;
    }
}

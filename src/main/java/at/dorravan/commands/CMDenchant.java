/*
 * Opens an enchanting window for a player who holds adc.enchant and gives no arguments, in the
 * same way the craft command opens a workbench.
 */
package at.dorravan.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDenchant implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("enchant") && sender instanceof Player){
            Player p = (Player) sender;
            if (p.hasPermission("adc.enchant")){
                if (args.length == 0){
                    // With a null location the player's own position is used, and force true opens
                    // the window without any real enchanting table block at that spot.
                    p.openEnchanting(null, true);
                    p.sendMessage("§7[§cAdvancedCommands§7] §6Enchanter opened!");
                } else {
                    p.sendMessage("§7[§cAdvancedCommands§7] §4Unknown command. Please use /enchant!)");
                }
            } else {
                p.sendMessage("§7[§cAdvancedCommands§7] §4You don´t have permission to perform this command!");
            }
        }

        return true;
    }
}

/*
 * Opens a crafting window for a player who holds adc.craft and gives no arguments; any arguments
 * get a usage reply instead.
 */
package at.dorravan.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDcraft implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("craft") && sender instanceof Player){
            Player p = (Player) sender;
            if (p.hasPermission("adc.craft")){
                if (args.length == 0){
                    // A null location means the player's own position is used, and force true
                    // opens the window even though no workbench block is there.
                    p.openWorkbench(null, true);
                    p.sendMessage("§7[§cAdvancedCommands§7] §6Workbench opened!");
                } else {
                    p.sendMessage("§7[§cAdvancedCommands§7] §4Unknown command. Please use /craft!");
                }
            } else {
                p.sendMessage("§7[§cAdvancedCommands§7] §4You don´t have permission to perform this command!");
            }
        }
        return true;
    }
}

/*
 * Shows a fixed developer banner to a player who holds adc.dev and types /dev with no arguments.
 */
package at.dorravan.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDdev implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Both checks guard the whole body: other command names and non-player senders such as the
        // console get no reply, yet true is still returned.
        if (command.getName().equalsIgnoreCase("dev") && sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("adc.dev")) {
                if (args.length == 0) {
                    p.sendMessage("§6-----------------------------------------------------------------");
                    // An empty message prints as a blank line, which spaces the banner text inside
                    // its dashed rules.
                    p.sendMessage("");
                    p.sendMessage("§c§l           Plugin coded by:");
                    p.sendMessage("                            §bSam Example");
                    p.sendMessage("");
                    p.sendMessage("§6-----------------------------------------------------------------");
                } else {
                    p.sendMessage("§7[§cAdvancedCommands§7] §4Unknown command. Please use /dev!");
                }
            } else {
                p.sendMessage("§7[§cAdvancedCommands§7] §4You don´t have Permission to perform this command!");

            }
        }
        return true;
    }
}

/*
 * Lists the plugin's commands in chat to a player who holds adc.help and types /help with no
 * arguments.
 */
package at.dorravan.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDhelp implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // As in the other commands, a different command name or a non-player sender falls through
        // to return true with no reply.
        if (command.getName().equalsIgnoreCase("help") && sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("adc.help")) {
                if (args.length == 0) {
                    // Each sendMessage is one chat line and the empty strings make blank spacer
                    // lines. The § pairs set colours: §c is red, §e yellow, §6 gold and §a green.
                    p.sendMessage("§c--------------------------------------------------------------------------");
                    p.sendMessage("");
                    p.sendMessage("§eAlle ADC-Commands");
                    p.sendMessage("");
                    // These entries are plain text only; nothing here registers or checks the
                    // commands they name, so the list has to be edited by hand whenever a command
                    // is added or renamed.
                    p.sendMessage("§6/cc = §acleare the chat!");
                    p.sendMessage("§6/craft = §aopen your workbench!");
                    p.sendMessage("§6/enchant = §aopen your enchanter!");
                    p.sendMessage("§6/feed = §afill your hunger!");
                    p.sendMessage("§6/fly = §aactivate/deactivate the flymode!");
                    p.sendMessage("§6/heal = §afill your life!");
                    p.sendMessage("§6/mute = §amute players!");
                    p.sendMessage("§6/dev = §ashow the developer!");
                    p.sendMessage("§6/suicide = §akill yourself");
                    p.sendMessage("");
                    p.sendMessage("§c-----------------------------------------------------------------------------");

                } else {
                    p.sendMessage("§7[§cAdvancedCommands§7] §4Unknown command. Please use /help!");
                }
            } else {
                p.sendMessage("§7[§cAdvancedCommands§7] §4You don´t have Permission to perform this command!");
            }
        }
        return true;
    }
}

/*
 * Toggles a player's place in a shared static mute list. A permitted sender names one online
 * player, who is added if absent and removed if present, and both the sender and the named player
 * are told the new state. This class only keeps the list; nothing here reads it to block chat.
 */
package at.dorravan.commands;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDmute  implements CommandExecutor{

    /**
     * Static, so every instance works on the same set. It holds Player objects, and the same call
     * adds a player the first time and removes them the second. Synchronized, as the chat listener
     * reads it on the async chat thread.
     */
    public static List<Player> muted = Collections.synchronizedList(new ArrayList<Player>());

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("mute") && sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("adc.mute")) {
                // Exactly one argument is required; zero, two or more get the usage reply.
                if (args.length == 1){
                    // Null when no online player matches the name, which leads to the not-online
                    // reply.
                    Player m = Bukkit.getPlayer(args[0]);
                    if (m != null){
                        // Nothing compares m with p, so a sender can also mute or unmute
                        // themselves.
                        if(!muted.contains(m)){
                            muted.add(m);
                            // The reply echoes args[0] as it was typed, not the matched player's
                            // own name.
                            p.sendMessage("§7[§cAdvancedCommands§7] §6The Player §7" + args[0] + " §6has been §cmuted!");
                            m.sendMessage("§7[§cAdvancedCommands§7 ]§6You have been muted §cmuted!");
                        } else {
                            muted.remove(m);
                            p.sendMessage("§7[§cAdvancedCommands§7] §6The Player §7" + args[0] + " §6has been §aunmuted!");
                            m.sendMessage("§7[§cAdvancedCommands§7] §6You have been §aunmuted!");
                        }
                    } else {
                        p.sendMessage("§7[§cAdvancedCommands§7] §4The Player isn´t online!");
                    }
                } else {
                    p.sendMessage("§7[§cAdvancedCommands§7] §4Unknown command. Please use /mute <player>");
                }
            } else {
                p.sendMessage("§7[§cAdvancedCommands§7] §4You don´t have Permission to perform this command!");
            }
        }

        return true;
    }
}

/*
 * Fills hunger for the sender who holds adc.feed. With one name argument it feeds another online
 * player instead, provided the sender also holds adc.feed.other, and both the sender and the
 * target get a message.
 */
package at.dorravan.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDfeed implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("feed") && sender instanceof Player){
            Player p = (Player) sender;
            if(p.hasPermission("adc.feed")){
                if (args.length == 0){
                    // 20 is the top of the food bar; saturation is left unchanged.
                    p.setFoodLevel(20);
                    p.sendMessage("§7[§cAdvancedCommands§7] §6Your not longer hungry!");
                } else if (args.length == 1){
                    // Null when no online player matches, which leads to the not-online reply. The
                    // lookup comes before the adc.feed.other check, so that reply can reach a
                    // sender who lacks the permission.
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target !=null){
                        if (p.hasPermission("adc.feed.other")){
                            target.setFoodLevel(20);
                            target.sendMessage("§7[§cAdvancedCommands§7]§ 6The player §c" + p.getName() + " §6filled your hunger!");
                            p.sendMessage("§7[§cAdvancedCommands§7] §6The hunger of player §7" + target.getName() + " §6has been filled!");
                        } else {
                            p.sendMessage("§7[§cAdvancedCommands§7] §4You don´t have Permission to perform this command!");
                        }
                    } else {
                        p.sendMessage("§7[§cAdvancedCommands§7] §4The player isn´t online!");
                    }
                }
            } else {
                 p.sendMessage("§7[§cAdvancedCommands§7] §4You don´t have Permission to perform this command!");
            }
        }

        return true;
    }
}

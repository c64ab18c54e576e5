/*
 * Restores health to 20 for the sender who holds adc.heal. With one name argument it heals another
 * online player instead, provided adc.heal.other is also held, and two or more arguments get a
 * usage reply.
 */
package at.dorravan.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDheal implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("heal") && sender instanceof Player){
            Player p = (Player) sender;
            if(p.hasPermission("adc.heal")){
                if (args.length == 0){
                    // 20 is the default maximum of ten hearts; the food level is not touched here.
                    p.setHealth(20);
                    p.sendMessage("§b[§cAdvancedCommands§b] §6Succesfully healed!");
                } else if (args.length == 1){
                    // Null when no online player matches, which leads to the not-online reply. The
                    // lookup runs before the adc.heal.other check, so a sender without that
                    // permission still learns that the name is not online.
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target !=null){
                        if (p.hasPermission("adc.heal.other")){
                            target.setHealth(20);
                            target.sendMessage("§b[§cAdvancedCommands§b] §6Your life has succesfully been healed by §c" + p.getName());
                            p.sendMessage("§b[§cAdvancedCommands§b] §6The Player " + target.getName() + "has been healed");
                        } else {
                            p.sendMessage("§b[§cAdvancedCommands§b] §4You don´t have Permission to perform this command!");
                        }
                    } else {
                        p.sendMessage("§b[§cAdvancedCommands§b] §4The Player isn´t online!");
                    }
                } else {
                    // Reached for two or more arguments, unlike feed and suicide, which reply
                    // nothing in that case.
                    p.sendMessage("§b[§cAdvancedCommands§b] §4Unknown command. Please use /heal!");
                }
            } else {
                p.sendMessage("§b[§cAdvancedCommands§b] §4You don´t have Permission to perform this command!");
            }
        }
        return true;
    }
}

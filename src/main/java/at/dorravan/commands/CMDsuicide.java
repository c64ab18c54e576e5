/*
 * Kills the sender who holds adc.suicide. With one name argument it kills another online player
 * instead, provided adc.suicide.other is also held, and both the sender and the target get a
 * message.
 */
package at.dorravan.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDsuicide implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and other non-player senders, and any other command name, skip everything and
        // still get true.
        if (command.getName().equalsIgnoreCase("suicide") && sender instanceof Player){
            Player p = (Player)sender;
            if (p.hasPermission("adc.suicide")){
                if (args.length == 0){
                    // Health 0 kills the player at once through the server's usual death handling.
                    p.setHealth(0);
                    p.sendMessage("§7[§cAdvancedCommands§7] §6You have killed §cyourself!");
                } else if(args.length == 1){
                    // The target is looked up before adc.suicide.other is checked. Two or more
                    // arguments match neither branch and get no reply from here.
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target != null){
                        if(p.hasPermission("adc.suicide.other")){
                            // Same as the branch above but aimed at the target; the sender stays
                            // alive and is only told OOOPS.
                            target.setHealth(0);
                            target.sendMessage("§7[§cAdvancedCommands§7] §6§lJust an accident!");
                            p.sendMessage("§7[§cAdvancedCommands§7] §6OOOPS!");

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

package at.dorravan.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Clears the chat of every online player.
 */
public class CMDcc implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("cc") && sender instanceof Player){
            Player p = (Player) sender;
            if (p.hasPermission("adc.cc")){
                if (args.length == 0){
                    // The chat window keeps the last 100 lines, so 100 empty lines push out
                    // everything that was there before.
                    for (int i = 0; i < 100; i++){
                        Bukkit.broadcastMessage("");
                    }
                    Bukkit.broadcastMessage("§7[§cAdvancedCommands§7] §6The chat has been cleared!");
                } else {
                    p.sendMessage("§7[§cAdvancedCommands§7] §4Unknown command. Please use /cc!");
                }
            } else {
                p.sendMessage("§7[§cAdvancedCommands§7] §4You don´t have Permission to perform this command!");
            }
        }
        return true;
    }
}

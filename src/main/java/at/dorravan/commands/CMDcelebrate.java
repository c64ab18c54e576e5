/*
 * Runs a single server-wide countdown when a permitted player types /celebrate with no arguments.
 * At zero it gives every online player a beacon and plays a sound to each. onCommand only checks
 * the sender and schedules a repeating synchronous task, and the anonymous Runnable does the work
 * on each run. Both share the instance's seconds, isRunning and taskId fields, which is why a
 * second /celebrate is refused mid-countdown and why the task resets them before it stops.
 */
package at.dorravan.commands;

import at.dorravan.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CMDcelebrate implements CommandExecutor {
    /**
     * Starts at 31 because each run decrements before any check, so the first run announces 30. It
     * is set back to 31 at zero so the next /celebrate starts over.
     */
    private int seconds = 31;
    /**
     * Stays true from scheduling until the run that reaches zero, so two countdowns never share
     * and double-decrement seconds.
     */
    private boolean isRunning = false;
    /**
     * The scheduler's id of the running countdown, so that only this task is cancelled at 0.
     */
    private int taskId;
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("celebrate") && sender instanceof Player ){
            Player p = (Player) sender;
            if (p.hasPermission("adc.celebrate")){
                if (args.length ==0){
                    if (!isRunning) {
                        // A delay of 0 and a period of 20 ticks means one decrement per second at
                        // the normal 20 ticks per second. That gives 30 seconds of countdown from 31
                        // down to 0.
                        taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {
                            public void run() {
                                seconds--;

                                // Traced run by run: the 1st run gives 30, the 11th gives 20 and
                                // the 21st gives 10. The 26th gives 5, and runs 28 to 30 give 3, 2
                                // and 1. Every other value passes silently.
                                if (seconds == 30) {
                                    Bukkit.broadcastMessage("§7[§cAdvancedCommands§7] §6The party is going to start in §c" + seconds + " §6seconds!");
                                }
                                if (seconds == 20) {
                                    Bukkit.broadcastMessage("§7[§cAdvancedCommands§7] §6The party is going to start in §c" + seconds + " §6seconds!");
                                }
                                if (seconds == 10) {
                                    Bukkit.broadcastMessage("§7[§cAdvancedCommands§7] §6The party is going to start in §c" + seconds + " §6seconds!");
                                }
                                if (seconds == 5) {
                                    Bukkit.broadcastMessage("§7[§cAdvancedCommands§7] §6The party is going to start in §c" + seconds + " §6seconds!");
                                }
                                if (seconds == 3) {
                                    Bukkit.broadcastMessage("§7[§cAdvancedCommands§7] §6The party is going to start in §c" + seconds + " §6seconds!");
                                }
                                if (seconds == 2) {
                                    Bukkit.broadcastMessage("§7[§cAdvancedCommands§7] §6The party is going to start in §c" + seconds + " §6seconds!");
                                }
                                if (seconds == 1) {
                                    Bukkit.broadcastMessage("§7[§cAdvancedCommands§7] §6The party is going to start in §c" + seconds + " §6seconds!");
                                }


                                // Reached on the 31st run, 30 seconds after the first. Only
                                // players online at this moment are given a beacon, and addItem
                                // returns rather than drops what a full inventory cannot hold.
                                if (seconds == 0) {
                                    Bukkit.broadcastMessage("[§cAdvancedCommands§7] §a§lBIG PARTY!");
                                    for (Player player : Bukkit.getOnlinePlayers()) {
                                        player.getInventory().addItem(new ItemStack(Material.BEACON));
                                        player.playSound(player.getLocation(), Sound.WITHER_DEATH, 1, 1);
                                    }
                                    // taskId was assigned well before this 31st run, so this
                                    // cancels exactly this countdown, and the two resets make the
                                    // instance ready for another /celebrate.
                                    Bukkit.getScheduler().cancelTask(taskId);
                                    isRunning = false;
                                    seconds = 31;
                                }

                            }
                        }, 0, 20);
                        isRunning = true;
                    } else {
                        p.sendMessage("[§cAdvancedCommands§7] §4The party is already ready!");
                    }
                } else {
                    p.sendMessage("§7[§cAdvancedCommands§7] §4Unknown command. Please use /celebrate!");
                }
            } else {
                p.sendMessage("§7[§cAdvancedCommands§7] §4You don´t have permission to perform this command!");
            }
        }
        // Returning true tells Bukkit the command is handled, so it sends no usage text.
        return true;
    }
}

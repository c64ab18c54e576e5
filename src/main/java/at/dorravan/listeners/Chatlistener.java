/*
 * Blocks chat from players held in the mute command's shared muted collection, cancelling their
 * message and telling them why.
 */
package at.dorravan.listeners;

import at.dorravan.commands.CMDmute;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chatlistener implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e){
        Player p = e.getPlayer();

        // Membership is checked on each message, so a mute or unmute takes effect on the player's
        // next chat line.
        if (CMDmute.muted.contains(p)){
            e.setCancelled(true);
            p.sendMessage("§7[§cAdvancedCommands§7] §cDu bist bis auf weiteres gemutet und kannst daher keine Nachrichten senden!");
        }
    }
}

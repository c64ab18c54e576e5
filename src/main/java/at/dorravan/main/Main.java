/*
 * Plugin entry point: on enable it stores itself for static lookup, binds each command name to its
 * executor and registers the chat listener that enforces mutes.
 */
package at.dorravan.main;

import at.dorravan.commands.CMDcc;
import at.dorravan.commands.CMDcelebrate;
import at.dorravan.commands.CMDcraft;
import at.dorravan.commands.CMDdev;
import at.dorravan.commands.CMDenchant;
import at.dorravan.commands.CMDfeed;
import at.dorravan.commands.CMDfly;
import at.dorravan.commands.CMDheal;
import at.dorravan.commands.CMDhelp;
import at.dorravan.commands.CMDmute;
import at.dorravan.commands.CMDsuicide;
import at.dorravan.listeners.Chatlistener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    private static Main plugin;


    public void onEnable(){
        // Assigned first so getPlugin returns this instance to code run during or after enabling;
        // before that it returns null.
        plugin = this;

        // Bukkit's getCommand returns null for a name not declared in plugin.yml, so each name
        // here must be declared there or enabling fails.
        getCommand("heal").setExecutor(new CMDheal());
        getCommand("feed").setExecutor(new CMDfeed());
        getCommand("craft").setExecutor(new CMDcraft());
        getCommand("fly").setExecutor(new CMDfly());
        getCommand("mute").setExecutor(new CMDmute());
        getCommand("cc").setExecutor(new CMDcc());
        getCommand("enchant").setExecutor(new CMDenchant());
        getCommand("help").setExecutor(new CMDhelp());
        getCommand("dev").setExecutor(new CMDdev());
        getCommand("suicide").setExecutor(new CMDsuicide());
        getCommand("celebrate").setExecutor(new CMDcelebrate());

        PluginManager pm = Bukkit.getPluginManager();
        // Without this registration muted players would still be recorded, but their chat would go
        // through.
        pm.registerEvents(new Chatlistener(), this);

        System.out.println("[AdvancedCommands] Das Plugin wurde erfolgreich aktiviert!");
    }

    public static Main getPlugin(){
        return plugin;
    }

}

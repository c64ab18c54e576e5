// Stand-in for the Bukkit API: only the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
    WITHER_DEATH
}

// Stand-in for the Bukkit API: only the materials the plug-in uses.
package org.bukkit;

public enum Material {
    BEACON
}

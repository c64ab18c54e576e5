// Stand-in for the Bukkit API: runs repeating tasks on the server's thread, one tick at a time.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Task> tasks = new ArrayList<Task>();
    private long ticks;
    private int lastId;

    private static class Task {
        final int id;
        final Runnable runnable;
        final long period;
        long next;

        Task(int id, Runnable runnable, long next, long period) {
            this.id = id;
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }

    /**
     * The task first runs after delay ticks, but never before the next tick, then every period ticks.
     */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(++lastId, task, ticks + Math.max(1, delay), period));
        return lastId;
    }

    public void cancelTask(int id) {
        tasks.removeIf(task -> task.id == id);
    }

    /**
     * One tick: runs every task that is due and not cancelled meanwhile.
     */
    public void tick() {
        ticks++;
        for (Task task : new ArrayList<Task>(tasks)) {
            if (task.next <= ticks && tasks.contains(task)) {
                task.next += task.period;
                task.runnable.run();
            }
        }
    }
}

// Stand-in for the game client's queue of client-thread tasks.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike the game, which drains this queue in its own loop, tasks here wait until a caller
     * invokes runTasks.
     */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }
}

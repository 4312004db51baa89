// Stand-in for Minecraft 1.16.5: tasks run at once.
package net.minecraft.server;

public class MinecraftServer {
    public void execute(Runnable task) { task.run(); }
}

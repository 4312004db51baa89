// Stand-in for Forge 36.
package net.minecraftforge.fml.network;

public final class PacketDistributor<T> {
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    /**
     * Forge returns a PacketTarget here.
     */
    public PacketDistributor<T> noArg() { return this; }
}

// Stand-in for Forge 36.
package net.minecraftforge.fml.network;

public enum NetworkDirection { PLAY_TO_CLIENT }

// Stand-in for Minecraft 1.16.5.
package net.minecraft.util;

public class DamageSource {
    private final Object directEntity;

    /**
     * Minecraft's constructor takes a damage type name, and the base class returns no direct
     * entity.
     */
    public DamageSource(Object directEntity) { this.directEntity = directEntity; }
    public Object func_76364_f() { return directEntity; }
}

/*
 * Cuts a broken tool's values to a quarter; its mining speed is that quarter or the given cap,
 * whichever is lower.
 */
package dortelio.shared;

public final class BrokenToolRules {
    public static final float FACTOR = 0.25F;

    private BrokenToolRules() {
    }

    public static float reduced(float value) {
        return value * FACTOR;
    }

    public static float miningSpeed(float baseSpeed, float stonePickaxeSpeed) {
        return Math.min(reduced(baseSpeed), stonePickaxeSpeed);
    }
}

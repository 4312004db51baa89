/*
 * Decides when an item counts as broken from its maximum damage and remaining durability, using
 * per-family thresholds. Each family has a broken threshold and a protected durability. Items
 * whose maximum damage does not exceed the protected durability are never treated as broken and
 * get no protected durability. The two threshold checks compare remaining durability, now or after
 * incoming damage, against any caller-given positive threshold.
 */
package dortelio.shared;

public final class DurabilityThresholdRules {
    public enum Family {
        TOOL(2, 1),
        SHORT_LIVED_TOOL(1, 1),
        FISHING_ROD(5, 2),
        CROSSBOW(9, 4),
        ARMOR(2, 1),
        SHIELD(4, 2),
        OTHER(1, 1);

        private final int brokenThreshold;
        private final int protectedDurability;

        Family(int brokenThreshold, int protectedDurability) {
            this.brokenThreshold = brokenThreshold;
            this.protectedDurability = protectedDurability;
        }

        public int brokenThreshold() {
            return brokenThreshold;
        }

        public int protectedDurability() {
            return protectedDurability;
        }
    }

    /**
     * Computed from the enum at class load, so it is 9 (CROSSBOW) with the families above and
     * follows any change to them.
     */
    public static final int MAX_BROKEN_THRESHOLD = maxBrokenThreshold();

    private static int maxBrokenThreshold() {
        int max = 0;
        for (Family family : Family.values()) {
            max = Math.max(max, family.brokenThreshold());
        }
        return max;
    }

    private DurabilityThresholdRules() {
    }

    /**
     * Example: a TOOL with maxDamage 250 and 2 left is broken (250 > 1, 2 <= 2); with maxDamage 1
     * it never is.
     */
    public static boolean isBroken(int maxDamage, int remainingDurability, Family family) {
        return maxDamage > family.protectedDurability()
                && remainingDurability <= family.brokenThreshold();
    }

    public static int protectedDurability(int maxDamage, Family family) {
        return maxDamage > family.protectedDurability() ? family.protectedDurability() : 0;
    }

    /**
     * A threshold of zero or less always gives false. Example: maxDamage 100, currentDamage 97,
     * threshold 4 leaves 3, which is at or below 4.
     */
    public static boolean isAtOrBelow(int maxDamage, int currentDamage, int threshold) {
        return threshold > 0 && maxDamage - currentDamage <= threshold;
    }

    /**
     * Same check after subtracting incomingDamage: 100 - 95 - 2 = 3 <= 4 gives true.
     */
    public static boolean willBeAtOrBelow(int maxDamage, int currentDamage, int incomingDamage, int threshold) {
        return threshold > 0 && maxDamage - currentDamage - incomingDamage <= threshold;
    }
}

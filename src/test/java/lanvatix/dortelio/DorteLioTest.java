/*
 * Exercises the mod through the Forge event bus, the config file and the network channel, with
 * each test first holding a stack in PLAYER's main hand. hold fixes the points left on that stack,
 * post fires an event, and speed and hit read back what listeners changed. restore turns gameplay
 * back on after every test, so a disabled state never leaks into the next one.
 */
package lanvatix.dortelio;

import static dortelio.shared.DurabilityThresholdRules.*;
import static lanvatix.dortelio.util.StackUtil.isBroken;
import static org.junit.jupiter.api.Assertions.*;

import dortelio.shared.BrokenToolRules;
import java.nio.file.*;
import java.util.*;
import lanvatix.dortelio.config.PolicyConfig;
import net.minecraft.enchantment.*;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import oreexcavation.handlers.*;
import oreexcavation.shapes.ExcavateShape;
import org.junit.jupiter.api.*;
import stubs.host.Host;
import top.theillusivec4.veinmining.veinmining.logic.VeinMiningLogic;

// The mod as the stand-in host loads it, one test a job.
class DorteLioTest {
    static final ServerPlayerEntity PLAYER = new ServerPlayerEntity();

    @BeforeAll
    static void start() throws Exception {
        Host.start(Paths.get("target/test-config"));
    }

    @AfterEach
    void restore() throws Exception {
        enable(true);
    }

    static void enable(boolean enabled) throws Exception {
        // Replaces the whole file with just the gameplay table, so any other key written there is
        // lost, then calls Host.load(false).
        Files.write(Paths.get("target/test-config/dortelio-server.toml"), ("[gameplay]\nenabled = " + enabled).getBytes());
        Host.load(false);
    }

    static ItemStack hold(String kind, int left) {
        ItemStack stack = new ItemStack(Host.ITEMS.get(kind));
        // Damage is maximum minus left: left 2 on a pickaxe of maximum 250 gives damage 248, as j7
        // checks.
        stack.setDamage(stack.func_77958_k() - left);
        PLAYER.setMainHand(stack);
        return stack;
    }

    static boolean post(net.minecraftforge.eventbus.api.Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    static float speed(boolean canceled) {
        // Starts at 6; a canceled event reaches no listener on this bus, so the speed stays 6.
        PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(PLAYER, null, 6);
        event.setCanceled(canceled);
        post(event);
        return event.getNewSpeed();
    }

    static float hit(Object source) {
        // Listeners see the source's direct entity; the hurt entity is null and the amount starts
        // at 8.
        LivingHurtEvent event = new LivingHurtEvent(null, new DamageSource(source), 8);
        post(event);
        return event.getAmount();
    }

    @Test
    void j1j2LoadingAppliesOwnConfigOnly() throws Exception {
        enable(false);
        assertFalse(isBroken(hold("pickaxe", 1)));
        ModConfig other = new ModConfig(ModConfig.Type.SERVER, new ForgeConfigSpec(), "other");
        // Shares the mod's config data, taken as the first registered config, under a different
        // file name; posting Loading for it must leave gameplay on.
        other.configData = ModLoadingContext.CONFIGS.get(0).configData;
        enable(true);
        FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfig.Loading(other));
        assertTrue(isBroken(hold("pickaxe", 1)));
    }

    @Test
    void j3ReloadSyncsClientWithoutServer() throws Exception {
        // Messages queued by these loads run only at deliverToClient. The value must then be true
        // with a server in this process and false with none, so delivery changes it only when no
        // server runs here.
        for (boolean serverInProcess : new boolean[] {true, false}) {
            enable(false);
            ServerLifecycleHooks.currentServer = new MinecraftServer();
            Host.load(true);
            enable(true);
            ServerLifecycleHooks.currentServer = serverInProcess ? new MinecraftServer() : null;
            SimpleChannel.deliverToClient();
            assertEquals(serverInProcess, PolicyConfig.get("gameplay.enabled", null));
        }
    }

    @Test
    void j4EachFamilyIsBrokenAtItsThreshold() {
        // One threshold per kind, in Host.ITEMS key order; each kind is broken at exactly its
        // threshold and not one point above, so the array must follow that order.
        int[] thresholds = {2, 1, 9, 5, 2, 4, 1, 1};
        int i = 0;
        for (String kind : Host.ITEMS.keySet()) {
            assertTrue(isBroken(hold(kind, thresholds[i])), kind);
            assertFalse(isBroken(hold(kind, thresholds[i++] + 1)), kind);
        }
        assertFalse(isBroken(new ItemStack(new Item("stick", 0))));
        // A one-point tool with 1 left is not broken, though a pickaxe with 2 left is, so the
        // threshold depends on maximum durability as well.
        assertFalse(isBroken(new ItemStack(new TieredItem("fragile", 1, 1))));
    }

    @Test
    void j5BrokenToolMinesSlower() {
        hold("pickaxe", 2);
        assertEquals(1.5F, speed(false));
        assertEquals(6, speed(true));
        hold("pickaxe", 3);
        assertEquals(6, speed(false));
    }

    @Test
    void j6BrokenToolHitsAtAQuarter() {
        hold("pickaxe", 2);
        // Cut from 8 to 2 only when the direct entity is PLAYER holding a broken tool; another
        // entity, held broken armour or 3 left keep 8.
        assertEquals(2, hit(PLAYER));
        assertEquals(8, hit(new LivingEntity()));
        hold("chestplate", 1);
        assertEquals(8, hit(PLAYER));
        hold("pickaxe", 3);
        assertEquals(8, hit(PLAYER));
    }

    @Test
    void j7BrokenToolTakesNoWear() {
        // A broken stack takes no wear, so damage stays 248. At 3 left, damage 247 plus 3 reaches
        // the maximum 250, so hurt returns true.
        assertFalse(hold("pickaxe", 2).hurt(1, null, PLAYER));
        assertEquals(248, PLAYER.func_184614_ca().func_77952_i());
        assertTrue(hold("pickaxe", 3).hurt(3, null, PLAYER));
    }

    @Test
    void j8BrokenNameHasTheSuffix() {
        // The shield at 4 left is broken and gets the suffix key after a space; an unbroken
        // pickaxe keeps its bare name.
        assertEquals("shield tooltip.dortelio.broken_suffix", hold("shield", 4).getHoverName().getString());
        assertEquals("pickaxe", hold("pickaxe", 3).getHoverName().getString());
    }

    @Test
    void j9BrokenToolHasNoEnchantments() {
        for (int left = 2; left <= 3; left++) {
            // Each pass holds a fresh stack, so the level-3 enchantment is new each time; at 2
            // left both lookups must see 0.
            hold("pickaxe", left).enchant(Enchantment.EFFICIENCY, 3);
            assertEquals(left == 2 ? 0 : 3, EnchantmentHelper.getItemEnchantmentLevel(Enchantment.EFFICIENCY, PLAYER.func_184614_ca()));
            assertEquals(left == 2 ? 0 : 3, EnchantmentHelper.getTotalLevels(PLAYER.func_184614_ca()));
        }
    }

    @Test
    void j10j11ChainsStopAtABrokenTool() {
        assertTrue(VeinMiningLogic.stopVeining(hold("pickaxe", 2)));
        assertNull(MiningScheduler.INSTANCE.startMining(PLAYER, null, null, null, null, null));
        assertFalse(VeinMiningLogic.stopVeining(hold("pickaxe", 5)));
        // At 5 left each block wears one point, so after 3 of the 9 blocks 2 are left and the
        // chain stops: 6 stay queued while tickMiner reports done.
        MiningAgent agent = MiningScheduler.INSTANCE.startMining(PLAYER, new BlockPos(0, 9, 0), null, new ExcavateShape(9), null, null);
        assertTrue(agent.tickMiner());
        assertEquals(6, agent.queue.size());
    }

    @Test
    void j12EventsActAtOnePointLeft() throws Exception {
        // Gameplay is off, yet at 1 point left these listeners still act: speed drops to 0, the
        // interactions are canceled and the tooltip gains the broken line first.
        enable(false);
        for (int left = 1; left <= 2; left++) {
            hold("pickaxe", left);
            assertEquals(left == 1 ? 0 : 6, speed(false));
            assertEquals(left == 1, post(new PlayerInteractEvent.RightClickBlock(PLAYER)));
            assertEquals(left == 1, post(new AttackEntityEvent(PLAYER)));
            List<ITextComponent> tooltip = new ArrayList<>(Arrays.asList(new StringTextComponent("bow")));
            post(new ItemTooltipEvent(hold("bow", left), PLAYER, tooltip));
            assertEquals(left == 1, post(new LivingEntityUseItemEvent.Start(PLAYER)));
            assertEquals(left == 1 ? "[tooltip.dortelio.broken, bow]" : "[bow]", tooltip.toString());
        }
    }

    @Test
    void j13SharedRules() {
        assertEquals(4, BrokenToolRules.miningSpeed(20, 4));
        // 9 is also the largest threshold in j4's array.
        assertEquals(9, MAX_BROKEN_THRESHOLD);
        assertFalse(isAtOrBelow(64, 64, 0));
        assertEquals(0, protectedDurability(1, Family.TOOL));
    }
}

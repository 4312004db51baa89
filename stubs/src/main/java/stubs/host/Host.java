// Stand-in for FML's mod loading; main is the example.
package stubs.host;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import lanvatix.dortelio.config.PolicyConfig;
import lanvatix.dortelio.util.StackUtil;
import net.minecraft.block.BlockState;
import net.minecraft.enchantment.*;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import oreexcavation.handlers.*;
import oreexcavation.shapes.ExcavateShape;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import top.theillusivec4.veinmining.veinmining.logic.VeinMiningLogic;

/**
 * Registers eight items by name, in order. start must run before load, because it sets the config
 * directory. start then walks the classes beside META-INF/mods.toml, reading only their headers.
 * It registers EventBusSubscriber classes on the event bus and constructs Mod classes after
 * setting the active mod id, then loads the configs. For each config, load syncs a TOML file,
 * corrects it against the spec, saves it and posts Loading or Reloading. main's arguments are the
 * config directory, an item name, a damage value and an optional efficiency level. It fires
 * events, prints their results and reloads the configs while a server is set.
 */
public final class Host {
    public static final Map<String, Item> ITEMS = new LinkedHashMap<>();
    private static Path configDir;

    static {
        for (Item item : new Item[] {new TieredItem("pickaxe", 250, 6), new BowItem("bow", 384), new CrossbowItem("crossbow", 465),
                new FishingRodItem("fishing_rod", 64), new ArmorItem("chestplate", 240), new ShieldItem("shield", 336),
                new ShearsItem("shears", 238), new FlintAndSteelItem("flint_and_steel", 64)}) ITEMS.put(item.name, item);
    }

    public static void start(Path dir) throws Exception {
        configDir = Files.createDirectories(dir);
        MixinEnvironment.getCurrentEnvironment().audit();
        try (Stream<Path> files = Files.walk(Paths.get(Host.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent())) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                String name = node.name.replace('/', '.');
                if (node.visibleAnnotations != null) for (AnnotationNode annotation : node.visibleAnnotations) {
                    if (annotation.desc.equals(Type.getDescriptor(Mod.EventBusSubscriber.class))) MinecraftForge.EVENT_BUS.register(Class.forName(name));
                    if (!annotation.desc.equals(Type.getDescriptor(Mod.class))) continue;
                    Class<?> mod = Class.forName(name);
                    ModLoadingContext.activeModId = mod.getAnnotation(Mod.class).value();
                    mod.getConstructor().newInstance();
                }
            }
        }
        load(false);
    }

    public static void load(boolean reloading) {
        for (ModConfig config : ModLoadingContext.CONFIGS) {
            CommentedFileConfig data = CommentedFileConfig.builder(configDir.resolve(config.fileName), TomlFormat.instance()).sync().build();
            data.load();
            config.getSpec().correct(data);
            data.save();
            config.configData = data;
            FMLJavaModLoadingContext.get().getModEventBus().post(reloading ? new ModConfig.Reloading(config) : new ModConfig.Loading(config));
        }
    }

    public static void main(String[] args) throws Exception {
        start(Paths.get(args[0]));
        ItemStack stack = new ItemStack(ITEMS.get(args[1]));
        stack.setDamage(Integer.parseInt(args[2]));
        if (args.length > 3) stack.enchant(Enchantment.EFFICIENCY, Integer.parseInt(args[3]));
        ServerPlayerEntity player = new ServerPlayerEntity();
        player.setMainHand(stack);
        BlockState block = new BlockState();
        float speed = stack.func_77973_b().func_150893_a(stack, block);
        PlayerEvent.BreakSpeed breakSpeed = new PlayerEvent.BreakSpeed(player, block, speed);
        LivingHurtEvent hit = new LivingHurtEvent(new LivingEntity(), new DamageSource(player), 8);
        List<ITextComponent> tooltip = new ArrayList<>();
        IEventBus bus = MinecraftForge.EVENT_BUS;
        String canceled = bus.post(new PlayerInteractEvent.RightClickBlock(player)) + ", attack " + bus.post(new AttackEntityEvent(player))
                + ", use " + bus.post(new LivingEntityUseItemEvent.Start(player));
        bus.post(breakSpeed);
        bus.post(hit);
        bus.post(new ItemTooltipEvent(stack, player, tooltip));
        ItemStack worn = stack.func_77946_l();
        System.out.println("gameplay.enabled = " + PolicyConfig.get("gameplay.enabled", true) + "\nbroken: " + StackUtil.isBroken(stack)
                + "\nbreak speed: " + speed + " -> " + breakSpeed.getNewSpeed() + "\nhit for 8: " + hit.getAmount()
                + "\nhurt(1): " + worn.hurt(1, null, player) + ", damage " + stack.func_77952_i() + " -> " + worn.func_77952_i()
                + "\nname: " + stack.getHoverName().getString() + "\nefficiency level " + EnchantmentHelper.getItemEnchantmentLevel(Enchantment.EFFICIENCY, stack)
                + ", levels iterated " + EnchantmentHelper.getTotalLevels(stack));
        player.setMainHand(stack.func_77946_l());
        MiningAgent agent = MiningScheduler.INSTANCE.startMining(player, new BlockPos(0, 64, 0), block, new ExcavateShape(10), Direction.DOWN, Direction.UP);
        System.out.println("agent: " + (agent == null ? "none" : "tickMiner() " + agent.tickMiner() + ", " + (10 - agent.queue.size()) + " of 10 blocks mined")
                + "\nstopVeining: " + VeinMiningLogic.stopVeining(stack) + "\ncanceled: right-click " + canceled + "; tooltip " + tooltip
                + "\nserver started, config read again");
        ServerLifecycleHooks.currentServer = new MinecraftServer();
        load(true);
        ServerLifecycleHooks.currentServer = null;
        System.out.println("server stopped, update delivered to the client");
        SimpleChannel.deliverToClient();
    }
}

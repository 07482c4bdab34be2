// The host's part: loads the mod as Forge does, walks a player onto a row of zaldarix and right-clicks it.
package example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import zaldarix.init.ZaldaRixModBlocks;
import zaldarix.init.ZaldaRixModGameRules;
import zaldarix.network.ZaldaRixModVariables;

public class HostExample {
	private static boolean loaded;

	public static void load(boolean changed) throws Exception {
		if (loaded)
			return;
		loaded = true;
		if (changed)
			ModList.get().loadedMods.add("changed");
		Path classes = Path.of(HostExample.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<Class<?>> subscribers = new ArrayList<>();
		for (Path file : Files.walk(classes).filter(f -> f.toString().endsWith(".class")).toList()) {
			Class<?> type = Class.forName(classes.relativize(file).toString().replace('/', '.').replace(".class", ""), false, HostExample.class.getClassLoader());
			if (type.isAnnotationPresent(Mod.class))
				type.getConstructor().newInstance();
			// Every annotated class is registered, with no check of the annotation's side or mod
			// id, which Forge's own scan checks before registering.
			if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
				subscribers.add(type);
		}
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (Class<?> subscriber : subscribers) {
			Class.forName(subscriber.getName(), true, subscriber.getClassLoader());
			(subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
		}
		modBus.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
		modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new FMLCommonSetupEvent());
	}

	/** Zaldarix on x = 1 to 5 and around (0, 0); stone at (0, 0), (2, 1) and as a wall at x = 6. */
	public static Level world(int crystaltouch) {
		Level level = new Level(new MinecraftServer());
		level.m_6106_().m_5470_().m_46170_(ZaldaRixModGameRules.CRYSTALTOUCH).set(crystaltouch);
		for (int[] xz : new int[][]{{1, 0}, {2, 0}, {3, 0}, {4, 0}, {5, 0}, {-1, 0}, {0, 1}, {0, -1}, {1, 1}})
			level.m_46597_(new BlockPos(xz[0], 0, xz[1]), ZaldaRixModBlocks.ZALDARIX.get().m_49966_());
		for (BlockPos pos : new BlockPos[]{new BlockPos(0, 0, 0), new BlockPos(2, 0, 1), new BlockPos(6, 1, 0)})
			level.m_46597_(pos, Blocks.f_50069_.m_49966_());
		return level;
	}

	/** Arguments: the crystaltouch value (default 0), and nochanged to start without the Changed mod. */
	public static void main(String[] args) throws Exception {
		List<String> arguments = new ArrayList<>(List.of(args));
		load(!arguments.remove("nochanged"));
		int crystaltouch = arguments.isEmpty() ? 0 : Integer.parseInt(arguments.get(0));
		Level level = world(crystaltouch);
		BlockState zaldarix = ZaldaRixModBlocks.ZALDARIX.get().m_49966_();
		ServerPlayer player = new ServerPlayer(level);
		Minecraft.m_91087_().f_91074_ = new Player(new Level(null));
		player.m_6034_(0.2, 1, 0.8);
		for (int tick = 1; tick <= 24; tick++) {
			if (tick <= 3)
				player.m_20256_(new Vec3(0.3, 0, 0));
			player.m_8119_();
			System.out.printf("tick %d: x=%.3f z=%.3f direction=%s client direction=%s%n", tick, player.m_20185_(), player.m_20189_(), direction(player), direction(Minecraft.m_91087_().f_91074_));
		}
		zaldarix.m_60734_().m_6227_(zaldarix, level, new BlockPos(3, 0, 0), player, InteractionHand.MAIN_HAND, new BlockHitResult());
		System.out.printf("right-click, crystaltouch %d: health=%.1f alive=%b latex=%b%n", crystaltouch, player.m_21223_(), player.m_6084_(), ProcessTransfur.isPlayerLatex(player));
	}

	private static String direction(Entity player) {
		return player.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).direction;
	}
}

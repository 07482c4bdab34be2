/*
 * Mod entry point: the constructor builds the creative tab, then registers the block and item
 * registries on the mod event bus. A shared network channel takes message registrations, each
 * given the next id.
 */
package zaldarix;

import zaldarix.init.ZaldaRixModBlocks;
import zaldarix.init.ZaldaRixModItems;
import zaldarix.init.ZaldaRixModTabs;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("changed_ice")
public class ZaldaRixMod {
	public static final Logger LOGGER = LogManager.getLogger(ZaldaRixMod.class);
	public static final String MODID = "changed_ice";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * A peer connects only if it reports the same protocol string, so both sides must change
	 * PROTOCOL_VERSION together.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("changed_ice", "changed_ice"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Ids follow the order of addNetworkMessage calls, so client and server must register messages
	 * in the same order.
	 */
	private static int messageID = 0;

	public ZaldaRixMod() {
		ZaldaRixModTabs.load();
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		ZaldaRixModBlocks.REGISTRY.register(bus);
		ZaldaRixModItems.REGISTRY.register(bus);
	}

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}

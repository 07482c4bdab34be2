/*
 * Gives every Player a mutable PlayerVariables through a Forge capability and copies it to the
 * client with a network message. Mod-bus setup registers the capability type and the message's
 * writer, reader and handler, and a Forge-bus handler attaches one provider to each player. Server
 * code changes the public fields and calls syncPlayerVariables, which sends them through buffer.
 * On the client, handler copies them into the local player's own instance.
 */
package zaldarix.network;

import zaldarix.ZaldaRixMod;

import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.Capability;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.Entity;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.core.Direction;
import net.minecraft.client.Minecraft;

import java.util.function.Supplier;

/**
 * Mod bus, so the two init methods receive common setup and capability registration.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ZaldaRixModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		ZaldaRixMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * Forge fills this handle in once PlayerVariables is registered in init, and getCapability
	 * compares against it by identity.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * Forge bus rather than the mod bus, because entity attach events are posted there.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilityProvider {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Other entities get no provider, so asking them for PLAYER_VARIABLES_CAPABILITY gives
			// an empty LazyOptional.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("changed_ice", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * The LazyOptional always hands out the same playerVariables object, so an edit through
		 * any lookup changes this player's state.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side argument is ignored, and any other capability gets an empty result.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	public static class PlayerVariables {
		public String direction = "none";
		public boolean onIce = false;
		public boolean newBlock = false;
		public BlockState pBlock = Blocks.f_50016_.m_49966_();
		public double pX = 0;
		public double pZ = 0;

		public void syncPlayerVariables(Entity entity) {
			// Only a ServerPlayer sends, and only to itself. For a client player or any other
			// entity the call does nothing.
			if (entity instanceof ServerPlayer serverPlayer)
				ZaldaRixMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		/**
		 * Reads in the order buffer writes: direction, onIce, newBlock, pBlock as an int, pX, pZ.
		 * Changing one side alone shifts every field after the change.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.direction = buffer.m_130277_();
			this.data.onIce = buffer.readBoolean();
			this.data.newBlock = buffer.readBoolean();
			this.data.pBlock = Block.m_49803_(buffer.m_130242_());
			this.data.pX = buffer.readDouble();
			this.data.pZ = buffer.readDouble();
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130070_(message.data.direction);
			buffer.writeBoolean(message.data.onIce);
			buffer.writeBoolean(message.data.newBlock);
			buffer.m_130130_(Block.m_49956_(message.data.pBlock));
			buffer.writeDouble(message.data.pX);
			buffer.writeDouble(message.data.pZ);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The copy is queued onto the client's main thread, while the packet is marked handled
			// straight away.
			context.enqueueWork(() -> {
				// If the local player lacks the capability, the values go into a throwaway
				// PlayerVariables and are lost.
				PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
				// The field-by-field copy keeps the client's existing object, so anything holding
				// that object sees the new values.
				variables.direction = message.data.direction;
				variables.onIce = message.data.onIce;
				variables.newBlock = message.data.newBlock;
				variables.pBlock = message.data.pBlock;
				variables.pX = message.data.pX;
				variables.pZ = message.data.pZ;
			});
			context.setPacketHandled(true);
		}
	}
}

/*
 * Tracks, each tick, which way a player moves across blocks and whether they have come to rest at
 * a block centre, keeping this in the player-variables capability. The END-phase handler passes
 * the player's level, position and entity to execute. execute reads last tick's stored block
 * below, rounded X and Z and direction string, and derives a new direction among "none", "x+",
 * "x-", "z+", "z-", "stopd" and "centered". It then overwrites the stored values with this tick's.
 * Reads fall back to a fresh default PlayerVariables when the capability is absent, while writes
 * go through ifPresent and are then skipped.
 */
package zaldarix.procedures;

import zaldarix.ZaldaRixMod;
import zaldarix.init.ZaldaRixModBlocks;
import zaldarix.network.ZaldaRixModVariables;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both the START and END phase, so acting only on END runs the
		// procedure once per tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point for callers that have no event; it passes null as the event argument.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only the Block of the state one below (x, y, z) is compared with the Block of the stored
		// pBlock, so a change of block properties alone does not count as a new block. The same
		// block clears newBlock, while a different block sets it and re-evaluates the direction.
		if ((world.m_8055_(new BlockPos(x, (y - 1), z))).m_60734_() == (entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ZaldaRixModVariables.PlayerVariables())).pBlock.m_60734_()) {
			{
				boolean _setval = (false);
				entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.newBlock = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				boolean _setval = (true);
				entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.newBlock = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Derive the movement direction from the change of the rounded block coordinates
			if ((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZaldaRixModVariables.PlayerVariables())).direction.equals("none")) {
				// pX and pZ hold last tick's Math.round(coord + 0.5), which equals floor(coord) +
				// 1, so a zero difference means the same block column on that axis. For example, x
				// = 10.3 gives round(10.8) = 11, and x = 9.9 gives round(10.4) = 10. With X
				// unchanged, a drop in rounded Z gives "z-", and anything else, including Z also
				// unchanged, gives "z+".
				if (((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZaldaRixModVariables.PlayerVariables())).pX - Math.round(x + 0.5)) == 0) {
					if (((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZaldaRixModVariables.PlayerVariables())).pZ - Math.round(z + 0.5)) > 0) {
						{
							String _setval = ("z-");
							entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.direction = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					} else {
						{
							String _setval = ("z+");
							entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.direction = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				}
				// This reads the same unchanged pX and pZ after the Z test, so with both axes
				// unchanged it overwrites "z+" with "x+", and the stop check below replaces that
				// anyway. With both axes changed neither test runs and direction stays "none". For
				// example, pX = 11 with rounded X now 12 gives -1, so "x+".
				if (((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZaldaRixModVariables.PlayerVariables())).pZ - Math.round(z + 0.5)) == 0) {
					if (((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZaldaRixModVariables.PlayerVariables())).pX - Math.round(x + 0.5)) > 0) {
						{
							String _setval = ("x-");
							entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.direction = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					} else {
						{
							String _setval = ("x+");
							entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.direction = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				}
			}
			// Both axes unchanged or both changed: stop
			if ((((((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZaldaRixModVariables.PlayerVariables())).pX - Math.round(x + 0.5)) == 0)) == (((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZaldaRixModVariables.PlayerVariables())).pZ
					- Math.round(z + 0.5)) == 0))) {
				{
					// This check is not limited to direction "none", so an already set direction
					// also becomes "stopd" whenever the block changes without exactly one axis
					// moving.
					String _setval = ("stopd");
					entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.direction = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		// These debug lines show the stored rounded X and Z, this tick's rounded X and Z, the two
		// components of m_20184_() labelled vX and vZ, and the direction as it stands at this
		// point.
		ZaldaRixMod.LOGGER.debug("pX:" + (entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZaldaRixModVariables.PlayerVariables())).pX + ", pZ:"
				+ (entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZaldaRixModVariables.PlayerVariables())).pZ);
		ZaldaRixMod.LOGGER.debug("rX:" + Math.round(x + 0.5) + ", rZ:" + Math.round(z + 0.5));
		ZaldaRixMod.LOGGER.debug("vX:" + entity.m_20184_().m_7096_() + ", vZ:" + entity.m_20184_().m_7094_());
		ZaldaRixMod.LOGGER.debug("dir:" + (entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZaldaRixModVariables.PlayerVariables())).direction);
		// A centred player who drifts more than 0.1 on either axis gets a direction again. The
		// drift is measured against last tick's rounded value: with pX = 11, the difference pX -
		// (x + 0.5) is 0 at x = 10.5, the middle of block 10.
		if ((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZaldaRixModVariables.PlayerVariables())).direction.equals("centered")) {
			if (Math.abs(((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZaldaRixModVariables.PlayerVariables())).pX - (x + 0.5))) > 0.1
					|| Math.abs(((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZaldaRixModVariables.PlayerVariables())).pZ - (z + 0.5))) > 0.1) {
				// The axis with the larger drift wins, and on an exact tie the Z axis is chosen.
				if (Math.abs(((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZaldaRixModVariables.PlayerVariables())).pX - (x + 0.5))) > Math
						.abs(((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZaldaRixModVariables.PlayerVariables())).pZ - (z + 0.5)))) {
					// A negative difference means x has moved past the centre towards larger X.
					// For example, with pX = 11, x = 10.8 gives 11 - 11.3 = -0.3, so "x+", and x =
					// 10.2 gives 0.3, so "x-".
					if (((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZaldaRixModVariables.PlayerVariables())).pX - (x + 0.5)) < 0) {
						{
							String _setval = ("x+");
							entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.direction = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					} else {
						{
							String _setval = ("x-");
							entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.direction = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				} else {
					if (((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZaldaRixModVariables.PlayerVariables())).pZ - (z + 0.5)) < 0) {
						{
							String _setval = ("z+");
							entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.direction = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					} else {
						{
							String _setval = ("z-");
							entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.direction = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				}
			}
		}
		// Combined with the inner test, this sets direction to "none" whenever the block below is
		// not Blocks.f_50016_, f_50626_, f_50627_ or the ZALDARIX block, and leaves it unchanged
		// over one of those four. So "stopd", "centered" and any movement direction survive only
		// over those blocks.
		if ((world.m_8055_(new BlockPos(x, (y - 1), z))).m_60734_() == Blocks.f_50016_ || (world.m_8055_(new BlockPos(x, (y - 1), z))).m_60734_() == Blocks.f_50626_
				|| (world.m_8055_(new BlockPos(x, (y - 1), z))).m_60734_() == Blocks.f_50627_ || (world.m_8055_(new BlockPos(x, (y - 1), z))).m_60734_() == ZaldaRixModBlocks.ZALDARIX.get()
				|| (entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZaldaRixModVariables.PlayerVariables())).direction.equals("stopd")) {
			// Only "stopd" over a block outside the set reaches this reset; any other direction
			// over such a block takes the else branch, which also sets "none".
			if ((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZaldaRixModVariables.PlayerVariables())).direction.equals("stopd")
					&& ((world.m_8055_(new BlockPos(x, (y - 1), z))).m_60734_() != Blocks.f_50016_ && (world.m_8055_(new BlockPos(x, (y - 1), z))).m_60734_() != Blocks.f_50626_
							&& (world.m_8055_(new BlockPos(x, (y - 1), z))).m_60734_() != Blocks.f_50627_ && (world.m_8055_(new BlockPos(x, (y - 1), z))).m_60734_() != ZaldaRixModBlocks.ZALDARIX
									.get())) {
				{
					String _setval = ("none");
					entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.direction = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else {
			{
				String _setval = ("none");
				entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.direction = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// A stopped player within 0.05 of the block centre on both axes becomes "centered". For
		// example, pX = 11, pZ = 5, x = 10.52 and z = 4.47 give -0.02 and 0.03, both under 0.05.
		// Between 0.05 and the 0.1 drift limit above, neither test changes the state.
		if ((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZaldaRixModVariables.PlayerVariables())).direction.equals("stopd")) {
			if (Math.abs(((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZaldaRixModVariables.PlayerVariables())).pX - (x + 0.5))) < 0.05
					&& Math.abs(((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZaldaRixModVariables.PlayerVariables())).pZ - (z + 0.5))) < 0.05) {
				{
					String _setval = ("centered");
					entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.direction = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		{
			// These writes must stay after every check above, because those checks treat pBlock,
			// pX and pZ as last tick's values. Each write is followed by syncPlayerVariables.
			BlockState _setval = (world.m_8055_(new BlockPos(x, (y - 1), z)));
			entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.pBlock = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Math.round of a double returns a long, which is widened to double for storage.
			double _setval = Math.round(x + 0.5);
			entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.pX = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = Math.round(z + 0.5);
			entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.pZ = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// onIce is reset to false on every call, whatever block lies below.
			boolean _setval = (false);
			entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.onIce = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}

/*
 * Moves an entity on ice by the direction string in its player-variables capability. "x+", "x-",
 * "z+" and "z-" set a speed of 1 along that axis, steer the other horizontal axis toward x + 0.5
 * or z + 0.5 and keep vertical velocity; "stopd" only steers on both axes. Afterwards onIce is set
 * true and synced. With the "changed" mod loaded, only players who are not latex are affected.
 */
package zaldarix.procedures;

import zaldarix.network.ZaldaRixModVariables;

import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModList;

public class OnIceTickProcedure {
	public static void execute(double x, double z, Entity entity) {
		if (entity == null)
			return;
		// The minus directions use the negation, so "x-" sets the x velocity to -1.
		double speed = 1;
		if (ModList.get().isLoaded("changed")) {
			if (entity instanceof Player && !ProcessTransfur.isPlayerLatex((Player) entity)) {
				// Each check re-reads the capability; an entity without it falls back to a fresh
				// PlayerVariables. The string can equal only one literal, so at most one branch
				// runs per call, and an unmatched direction leaves velocity unchanged.
				if (((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZaldaRixModVariables.PlayerVariables())).direction).equals("x+")) {
					// The z term steers in proportion to the offset: with z = 10 and the entity at
					// 10.3, (10 - 9.8) * 1.5 = 0.3 pushes it toward 10.5; at exactly 10.5 it is 0.
					entity.m_20256_(new Vec3(speed, (entity.m_20184_().m_7098_()), ((z - (entity.m_20189_() - 0.5)) * 1.5)));
					entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
				}
				if (((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZaldaRixModVariables.PlayerVariables())).direction).equals("x-")) {
					entity.m_20256_(new Vec3(speed * (-1), (entity.m_20184_().m_7098_()), ((z - (entity.m_20189_() - 0.5)) * 1.5)));
					entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
				}
				if (((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZaldaRixModVariables.PlayerVariables())).direction).equals("z+")) {
					// Same as the x cases with the axes swapped: z carries the speed and x is
					// steered.
					entity.m_20256_(new Vec3(((x - (entity.m_20185_() - 0.5)) * 1.5), (entity.m_20184_().m_7098_()), speed));
					entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
				}
				if (((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZaldaRixModVariables.PlayerVariables())).direction).equals("z-")) {
					entity.m_20256_(new Vec3(((x - (entity.m_20185_() - 0.5)) * 1.5), (entity.m_20184_().m_7098_()), speed * (-1)));
					entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
				}
				if (((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZaldaRixModVariables.PlayerVariables())).direction).equals("stopd")) {
					// Only steering, with gain 1 instead of 1.5: x = 10 and the entity at 10.8
					// give 10 - 10.3 = -0.3 on x.
					entity.m_20256_(new Vec3(((x - (entity.m_20185_() - 0.5)) * 1), (entity.m_20184_().m_7098_()), ((z - (entity.m_20189_() - 0.5)) * 1)));
					entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
				}
				{
					boolean _setval = true;
					// Entities without the capability skip this; the flag is set and synced on
					// every call, and nothing here sets it back to false.
					entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.onIce = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else {
			// Without the "changed" mod there is no player or latex check, so any entity passed in
			// is moved.
			if (((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ZaldaRixModVariables.PlayerVariables())).direction).equals("x+")) {
				entity.m_20256_(new Vec3(speed, (entity.m_20184_().m_7098_()), ((z - (entity.m_20189_() - 0.5)) * 1.5)));
				entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
			}
			if (((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ZaldaRixModVariables.PlayerVariables())).direction).equals("x-")) {
				entity.m_20256_(new Vec3(speed * (-1), (entity.m_20184_().m_7098_()), ((z - (entity.m_20189_() - 0.5)) * 1.5)));
				entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
			}
			if (((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ZaldaRixModVariables.PlayerVariables())).direction).equals("z+")) {
				entity.m_20256_(new Vec3(((x - (entity.m_20185_() - 0.5)) * 1.5), (entity.m_20184_().m_7098_()), speed));
				entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
			}
			if (((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ZaldaRixModVariables.PlayerVariables())).direction).equals("z-")) {
				entity.m_20256_(new Vec3(((x - (entity.m_20185_() - 0.5)) * 1.5), (entity.m_20184_().m_7098_()), speed * (-1)));
				entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
			}
			if (((entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ZaldaRixModVariables.PlayerVariables())).direction).equals("stopd")) {
				entity.m_20256_(new Vec3(((x - (entity.m_20185_() - 0.5)) * 1), (entity.m_20184_().m_7098_()), ((z - (entity.m_20189_() - 0.5)) * 1)));
				entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
			}
			{
				boolean _setval = true;
				entity.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.onIce = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}

/*
 * Applies a crystal touch according to the CRYSTALTOUCH game rule, which is read again for each of
 * three exclusive checks: at zero a player may be transfurred, above zero that much damage is
 * dealt, and below zero maximal damage is dealt, followed by a kill command.
 */
package zaldarix.procedures;

import zaldarix.init.ZaldaRixModGameRules;

import net.ltxprogrammer.changed.entity.variant.LatexVariant;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.ModList;

public class CrystalTouchProcedure {
	// Game rule 0 transfurs players, a positive value deals that much damage, a negative value kills
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world.m_6106_().m_5470_().m_46215_(ZaldaRixModGameRules.CRYSTALTOUCH) == 0) {
			// Transfur happens only with the "changed" mod loaded and only for a player who is not
			// already latex; other entities are left alone at 0.
			if (ModList.get().isLoaded("changed") && entity instanceof Player && !ProcessTransfur.isPlayerLatex((Player) entity)) {
				ProcessTransfur.transfur((LivingEntity) entity, entity.f_19853_, LatexVariant.LATEX_BEIFENG, false);
			}
		}
		if (world.m_6106_().m_5470_().m_46215_(ZaldaRixModGameRules.CRYSTALTOUCH) > 0) {
			if (entity instanceof LivingEntity _entity) {
				// The rule value is used as the damage amount, so a rule of 5 deals 5.
				_entity.m_6469_(new DamageSource("crystalTouch").m_19380_(), world.m_6106_().m_5470_().m_46215_(ZaldaRixModGameRules.CRYSTALTOUCH));
			}
		}
		if (world.m_6106_().m_5470_().m_46215_(ZaldaRixModGameRules.CRYSTALTOUCH) < 0) {
			if (entity instanceof LivingEntity _entity) {
				_entity.m_6469_(new DamageSource("crystalTouch").m_19380_(), Integer.MAX_VALUE);
			}

			// On the server side with a server present, runs "kill" as the entity itself at
			// permission level 4, after the damage.
			if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null) {
				entity.m_20194_().m_129892_().m_82117_(entity.m_20203_().m_81324_().m_81325_(4), "kill");
			}
		}
	}
}

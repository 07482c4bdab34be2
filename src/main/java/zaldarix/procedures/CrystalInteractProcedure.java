/*
 * Passes an interaction on to CrystalTouchProcedure only when the entity is empty-handed. Entities
 * that are not living are checked against the fallback stack instead of a held item.
 */
package zaldarix.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class CrystalInteractProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only reacts when the main hand is empty
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
				.m_41720_() == Blocks.f_50016_.m_5456_()) {
			CrystalTouchProcedure.execute(world, entity);
		}
	}
}

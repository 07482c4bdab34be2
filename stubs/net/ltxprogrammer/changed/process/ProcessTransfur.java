// Replacement of the Changed mod.
package net.ltxprogrammer.changed.process;

import java.util.Map;
import java.util.WeakHashMap;

import net.ltxprogrammer.changed.entity.variant.LatexVariant;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Maps entities to variants, ignoring level and keepConscious.
 */
public class ProcessTransfur {
	private static final Map<LivingEntity, LatexVariant> VARIANTS = new WeakHashMap<>();

	public static void transfur(LivingEntity entity, Level level, LatexVariant variant, boolean keepConscious) {
		VARIANTS.put(entity, variant);
	}

	public static boolean isPlayerLatex(Player player) {
		return VARIANTS.containsKey(player);
	}
}

/*
 * Holds the mod's deferred block register and its single entry, zaldarix, whose supplier builds a
 * ZaldarixBlock when Forge fires block registration; ZaldaRixModItems reads this entry.
 */
package zaldarix.init;

import zaldarix.block.ZaldarixBlock;

import zaldarix.ZaldaRixMod;

import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.DeferredRegister;

import net.minecraft.world.level.block.Block;

public class ZaldaRixModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, ZaldaRixMod.MODID);
	public static final RegistryObject<Block> ZALDARIX = REGISTRY.register("zaldarix", () -> new ZaldarixBlock());
}

/*
 * Registers the zaldarix BlockItem in TAB_CHANGEDICETAB. Its supplier calls
 * ZaldaRixModBlocks.ZALDARIX.get(), which works only after the block has been registered, and
 * Forge registers blocks before items.
 */
package zaldarix.init;

import zaldarix.ZaldaRixMod;

import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.DeferredRegister;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.BlockItem;

public class ZaldaRixModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, ZaldaRixMod.MODID);
	public static final RegistryObject<Item> ZALDARIX = REGISTRY.register("zaldarix", () -> new BlockItem(ZaldaRixModBlocks.ZALDARIX.get(), new Item.Properties().m_41491_(ZaldaRixModTabs.TAB_CHANGEDICETAB)));
}

/*
 * Creates the mod's creative tab, which uses the ZALDARIX block as its icon and has no search bar.
 * load() must run before TAB_CHANGEDICETAB is read, since it stays null until then.
 */
package zaldarix.init;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ZaldaRixModTabs {
	public static CreativeModeTab TAB_CHANGEDICETAB;

	public static void load() {
		TAB_CHANGEDICETAB = new CreativeModeTab("tabchangedicetab") {
			@Override
			public ItemStack m_6976_() {
				return new ItemStack(ZaldaRixModBlocks.ZALDARIX.get());
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}

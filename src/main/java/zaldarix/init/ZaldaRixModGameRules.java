package zaldarix.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ZaldaRixModGameRules {
	/**
	 * Read by CrystalTouchProcedure. The default 0 selects transfur rather than damage.
	 */
	public static final GameRules.Key<GameRules.IntegerValue> CRYSTALTOUCH = GameRules.m_46189_("crystaltouch", GameRules.Category.UPDATES, GameRules.IntegerValue.m_46312_(0));
}

/*
 * Drives the mod through HostExample. load runs once for the whole class with changed present, and
 * each test builds its own world with the crystaltouch value it needs. A player is moved by
 * placing it one block above the y 0 layer and ticking it, so the block below reacts and direction
 * can be read back through the capability. rightClick checks the use result and returns the player
 * for health, latex and alive checks.
 */
package zaldarix;

import static org.junit.jupiter.api.Assertions.*;

import example.HostExample;
import net.ltxprogrammer.changed.entity.variant.LatexVariant;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import zaldarix.block.ZaldarixBlock;
import zaldarix.init.ZaldaRixModBlocks;
import zaldarix.init.ZaldaRixModGameRules;
import zaldarix.init.ZaldaRixModItems;
import zaldarix.init.ZaldaRixModTabs;
import zaldarix.network.ZaldaRixModVariables;
import zaldarix.procedures.CrystalTouchProcedure;

class ZaldaRixModTest {
	@BeforeAll
	static void load() throws Exception {
		// load ignores later calls, so this first call fixes changed as loaded for every test.
		HostExample.load(true);
	}

	private static ZaldaRixModVariables.PlayerVariables variables(Player player) {
		// Returns null for an entity with no provider, which for a Player would mean attaching
		// never ran.
		return player.getCapability(ZaldaRixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/**
	 * Places the player over block (floor x, 0, floor z) and clears its motion. The single tick
	 * then moves nothing and only lets the block beneath and the tick handlers react.
	 */
	private static String stepTo(Player player, double x, double z) {
		player.m_6034_(x, 1, z);
		player.m_20256_(new Vec3(0, 0, 0));
		player.m_8119_();
		return variables(player).direction;
	}

	private static Player onStone(Player player) {
		// (0.3, 0.3) is over the stone at (0, 0), where direction must read none, and each
		// scenario starts from there.
		assertEquals("none", stepTo(player, 0.3, 0.3));
		return player;
	}

	@Test
	void modStartRegistersTheBlockAndItsItemInTheTab() {
		ResourceLocation id = new ResourceLocation("changed_ice", "zaldarix");
		var block = ForgeRegistries.BLOCKS.get(id);
		var item = ForgeRegistries.ITEMS.get(id);
		assertInstanceOf(ZaldarixBlock.class, block);
		assertSame(item, block.m_5456_());
		assertSame(ZaldaRixModTabs.TAB_CHANGEDICETAB, item.category);
		assertSame(item, ZaldaRixModTabs.TAB_CHANGEDICETAB.m_40787_().m_41720_());
	}

	@Test
	void crystaltouchRuleIsRegisteredAndReadsZero() {
		assertEquals("crystaltouch", ZaldaRixModGameRules.CRYSTALTOUCH.id());
		assertEquals(0, new GameRules().m_46215_(ZaldaRixModGameRules.CRYSTALTOUCH));
	}

	private static Player rightClick(int crystaltouch, ItemStack held) {
		Level level = HostExample.world(crystaltouch);
		BlockState state = ZaldaRixModBlocks.ZALDARIX.get().m_49966_();
		Player player = new Player(level);
		player.m_21008_(InteractionHand.MAIN_HAND, held);
		assertEquals(InteractionResult.SUCCESS, state.m_60734_().m_6227_(state, level, new BlockPos(1, 0, 0), player, InteractionHand.MAIN_HAND, new BlockHitResult()));
		return player;
	}

	@Test
	void rightClickWithAnEmptyHandFollowsTheRule() {
		Player transfurred = rightClick(0, ItemStack.f_41583_);
		assertTrue(ProcessTransfur.isPlayerLatex(transfurred));
		assertEquals(20, transfurred.m_21223_());
		// Without changed, rule 0 must leave the player alone; finally puts the mod back for the
		// other tests.
		ModList.get().loadedMods.remove("changed");
		try {
			Player untouched = rightClick(0, ItemStack.f_41583_);
			assertFalse(ProcessTransfur.isPlayerLatex(untouched));
			assertEquals(20, untouched.m_21223_());
		} finally {
			ModList.get().loadedMods.add("changed");
		}
		// A positive rule is the damage amount: 20 - 4 = 16.
		assertEquals(16, rightClick(4, ItemStack.f_41583_).m_21223_());
		assertFalse(rightClick(-1, ItemStack.f_41583_).m_6084_());
		// Rule -1 kills an empty-handed player, but a player holding a zaldarix item must stay
		// alive.
		assertTrue(rightClick(-1, new ItemStack(ZaldaRixModItems.ZALDARIX.get())).m_6084_());
	}

	@Test
	void negativeRuleKillsANonLivingEntityByCommand() {
		Level level = HostExample.world(-1);
		// A plain Entity is not a LivingEntity, so only the kill command in the negative branch
		// can remove it.
		Entity entity = new Entity(level);
		CrystalTouchProcedure.execute(level, entity);
		assertFalse(entity.m_6084_());
	}

	private static Player walkOntoIce(boolean latex) {
		Player player = new Player(HostExample.world(0));
		if (latex)
			ProcessTransfur.transfur(player, player.f_19853_, LatexVariant.LATEX_BEIFENG, false);
		onStone(player);
		player.m_6034_(0.3, 1, 0.8);
		// With speed 0.8 and Entity's factor of 0.6 per tick, friction alone would stop the player
		// near 0.3 + 0.8 / 0.4 = 2.3.
		player.m_20256_(new Vec3(0.8, 0, 0));
		for (int tick = 0; tick < 30; tick++)
			player.m_8119_();
		return player;
	}

	@Test
	void iceSlidesAPlayerAlongItsRowUntilAWall() {
		Player player = walkOntoIce(false);
		// A non-latex player must reach 5.83, short of the stone wall at (6, 1, 0), and end at the
		// row's middle, z 0.5.
		assertEquals(5.83, player.m_20185_(), 1e-6);
		assertEquals(0.5, player.m_20189_(), 0.01);
		Player latex = walkOntoIce(true);
		// x below 2.4 and z unchanged means the ice gave the latex player no push, which matches
		// the friction-only 2.3.
		assertTrue(latex.m_20185_() < 2.4);
		assertEquals(0.8, latex.m_20189_());
	}

	@Test
	void directionFollowsTheBlockChanges() {
		Level level = HostExample.world(0);
		// From the stone at (0, 0), one step onto the zaldarix at (-1, 0), (0, 1) or (0, -1) must
		// read x-, z+ or z-.
		assertEquals("x-", stepTo(onStone(new Player(level)), -0.7, 0.3));
		assertEquals("z+", stepTo(onStone(new Player(level)), 0.3, 1.3));
		assertEquals("z-", stepTo(onStone(new Player(level)), 0.3, -0.7));
		Player diagonal = onStone(new Player(level));
		// Each step is expected to give a reading. A diagonal step onto (1, 1) reads stopd, and
		// moving near its centre (1.5, 1.5) reads centered. A move inside that block toward
		// smaller z reads z-, and stepping onto the stone at (2, 1) reads none.
		assertEquals("stopd", stepTo(diagonal, 1.3, 1.3));
		assertEquals("centered", stepTo(diagonal, 1.52, 1.48));
		assertEquals("z-", stepTo(diagonal, 1.5, 1.25));
		assertEquals("none", stepTo(diagonal, 2.5, 1.5));
		Player standing = onStone(new Player(level));
		level.m_46597_(new BlockPos(0, 0, 0), ZaldaRixModBlocks.ZALDARIX.get().m_49966_());
		assertEquals("stopd", stepTo(standing, 0.3, 0.3));
	}

	@Test
	void aServerPlayersTickSyncsItsVariablesToTheClient() {
		// The client player must exist before the sync handler runs, since the handler writes into
		// that player's capability.
		Minecraft.m_91087_().f_91074_ = new Player(new Level(null));
		ServerPlayer player = new ServerPlayer(HostExample.world(0));
		onStone(player);
		stepTo(player, 1.3, 0.3);
		ZaldaRixModVariables.PlayerVariables server = variables(player), client = variables(Minecraft.m_91087_().f_91074_);
		assertEquals("x+", client.direction);
		assertEquals(server.newBlock, client.newBlock);
		// The state sent as an int id must come back as the very same state object.
		assertSame(server.pBlock, client.pBlock);
		assertEquals(server.pX, client.pX);
		assertEquals(server.pZ, client.pZ);
	}
}

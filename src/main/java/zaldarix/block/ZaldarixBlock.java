/*
 * Passes this block's two callbacks to procedures. m_141947_ runs the superclass and then hands
 * the block's x and z and the entity to OnIceTickProcedure. m_6227_ runs CrystalInteractProcedure
 * with the world and the player.
 */
package zaldarix.block;

import zaldarix.procedures.OnIceTickProcedure;
import zaldarix.procedures.CrystalInteractProcedure;

import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionHand;
import net.minecraft.core.BlockPos;

public class ZaldarixBlock extends Block {
	public ZaldarixBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76276_));
	}

	@Override
	public void m_141947_(Level world, BlockPos pos, BlockState blockstate, Entity entity) {
		super.m_141947_(world, pos, blockstate, entity);
		// Only x and z are passed, so the procedure sees the column and not the height.
		OnIceTickProcedure.execute(pos.m_123341_(), pos.m_123343_(), entity);
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		CrystalInteractProcedure.execute(world, entity);
		// SUCCESS comes back whatever the procedure did, and the superclass result from the line
		// above is dropped.
		return InteractionResult.SUCCESS;
	}
}

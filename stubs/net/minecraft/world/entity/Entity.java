// Stand-in of Minecraft: a plain move, no gravity.
package net.minecraft.world.entity;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
	private static final Vec3 ONE = new Vec3(1, 1, 1);
	public Level f_19853_;
	private double x, y, z;
	private Vec3 deltaMovement = new Vec3(0, 0, 0);
	private Vec3 stuckSpeedMultiplier = ONE;
	private boolean removed;
	private final List<ICapabilityProvider> capabilities;

	public Entity(Level level) {
		this.f_19853_ = level;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities = event.getCapabilities();
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}

	public void m_7601_(BlockState state, Vec3 multiplier) {
		this.stuckSpeedMultiplier = multiplier;
	}

	public MinecraftServer m_20194_() {
		return f_19853_.server;
	}

	public CommandSourceStack m_20203_() {
		return new CommandSourceStack(this);
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider provider : capabilities) {
			LazyOptional<T> capability = provider.getCapability(cap, side);
			if (capability.isPresent())
				return capability;
		}
		return LazyOptional.empty();
	}

	public void m_6074_() {
		removed = true;
	}

	public boolean m_6084_() {
		return !removed;
	}

	public void m_8119_() {
		double newX = x + deltaMovement.m_7096_() * stuckSpeedMultiplier.m_7096_();
		double newZ = z + deltaMovement.m_7094_() * stuckSpeedMultiplier.m_7094_();
		stuckSpeedMultiplier = ONE;
		// Only the one block at the target point is checked, and the move is all or nothing;
		// Minecraft collides the entity's box and slides it along walls.
		if (f_19853_.m_8055_(new BlockPos(newX, y, newZ)).m_60734_() == Blocks.f_50016_) {
			x = newX;
			z = newZ;
		} else {
			deltaMovement = new Vec3(0, deltaMovement.m_7098_(), 0);
		}
		// Always 0.6 per tick, whatever the block below, while in Minecraft the block's friction
		// sets this.
		deltaMovement = new Vec3(deltaMovement.m_7096_() * 0.6, deltaMovement.m_7098_(), deltaMovement.m_7094_() * 0.6);
		BlockPos below = new BlockPos(x, y - 1, z);
		BlockState state = f_19853_.m_8055_(below);
		state.m_60734_().m_141947_(f_19853_, below, state, this);
	}
}

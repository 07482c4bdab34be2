// Stand-in of Minecraft.
package net.minecraft.commands;

import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
	final Entity entity;

	public CommandSourceStack(Entity entity) {
		this.entity = entity;
	}

	public CommandSourceStack m_81324_() {
		return this;
	}

	/**
	 * Ignores permissionLevel and returns this.
	 */
	public CommandSourceStack m_81325_(int permissionLevel) {
		return this;
	}
}

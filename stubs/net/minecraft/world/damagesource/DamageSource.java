// Stand-in of Minecraft.
package net.minecraft.world.damagesource;

public class DamageSource {
	/**
	 * msgId is dropped in this stub, while Minecraft's DamageSource keeps it.
	 */
	public DamageSource(String msgId) {
	}

	public DamageSource m_19380_() {
		return this;
	}
}

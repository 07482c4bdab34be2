// Stand-in of Minecraft.
package net.minecraft.world.level.material;

/**
 * Identity-only markers, no properties.
 */
public class Material {
	public static final Material AIR = new Material();
	public static final Material STONE = new Material();
	public static final Material f_76276_ = new Material();
}

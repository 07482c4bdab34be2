// Stand-in of Forge (a class here): values by id.
package net.minecraftforge.registries;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<T> extends HashMap<ResourceLocation, T> {
}

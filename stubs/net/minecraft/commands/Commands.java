// Stand-in of Minecraft: knows only kill.
package net.minecraft.commands;

public class Commands {
	public int m_82117_(CommandSourceStack source, String command) {
		if (!command.equals("kill"))
			return 0;
		source.entity.m_6074_();
		return 1;
	}
}

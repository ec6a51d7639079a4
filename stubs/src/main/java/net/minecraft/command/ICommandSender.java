// Stand-in for the host interface: whoever can be sent chat messages.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {
    /** addChatMessage */
    void func_145747_a(IChatComponent component);
}

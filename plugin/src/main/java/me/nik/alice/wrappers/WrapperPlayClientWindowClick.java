package me.nik.alice.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

import org.bukkit.inventory.ItemStack;

/** Client WINDOW_CLICK. Layout: integers 0 = window id, 1 = slot, 2 = button; items 0 = clicked item. */
public class WrapperPlayClientWindowClick extends AbstractPacket {
    public WrapperPlayClientWindowClick(PacketContainer packet) {
        super(packet, PacketType.Play.Client.WINDOW_CLICK);
    }

    public int getSlot() {
        return handle.getIntegers().read(1);
    }

    public ItemStack getClickedItem() {
        return handle.getItemModifier().read(0);
    }
}

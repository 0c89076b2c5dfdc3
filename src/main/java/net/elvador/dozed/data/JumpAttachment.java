/*
 * Stores one per-player flag under "isToggled" and mirrors it to the client with
 * SPacketSyncToggleJump. The saved value is applied in two steps: deserializeNBT keeps the tag and
 * sets markDeserialized, then init reads it and sends it. Until init runs, isToggled keeps its
 * previous value, and syncToClient sends whatever is current.
 */
package net.elvador.dozed.data;

import net.elvador.dozed.network.server.packets.SPacketSyncToggleJump;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.UnknownNullability;

public class JumpAttachment implements INBTSerializable<CompoundTag> {

  public boolean isToggled = false;
  CompoundTag deserialized = new CompoundTag();
  public boolean markDeserialized = false;


  public void init(ServerPlayer serverPlayer) {
    if (markDeserialized) {
      // Resetting the flag makes init a one-shot per load.
      markDeserialized = false;

      // An absent key reads as false.
      isToggled = deserialized.getBoolean("isToggled");
      PacketDistributor.sendToPlayer(serverPlayer, new SPacketSyncToggleJump(isToggled));
    }
  }

  public void syncToClient(ServerPlayer serverPlayer) {
    PacketDistributor.sendToPlayer(serverPlayer, new SPacketSyncToggleJump(isToggled));
  }

  @Override
  public @UnknownNullability CompoundTag serializeNBT(HolderLookup.Provider provider) {
    CompoundTag compound = new CompoundTag();
    compound.putBoolean("isToggled", isToggled);
    return compound;
  }

  @Override
  public void deserializeNBT(HolderLookup.Provider provider, CompoundTag nbt) {
    deserialized = nbt;
    markDeserialized = true;
  }
}

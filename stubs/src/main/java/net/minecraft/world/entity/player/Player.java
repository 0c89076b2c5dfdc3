// Stand-in for the game: the player entity (inventory, menus, cooldowns, abilities).
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final String name;
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns;
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;

    // The game takes a GameProfile (authlib, not available here); the stand-in takes the player name.
    public Player(Level level, BlockPos pos, float yRot, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        // An offline-mode profile id, so the client and server copies share it.
        setUUID(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        setYRot(yRot);
        cooldowns = createItemCooldowns();
        containerMenu = inventoryMenu = new InventoryMenu(inventory, !level.isClientSide, this);
    }

    @Override
    public void tick() {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        super.tick();
        cooldowns.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    // The ammunition for a weapon: a supported one held in a hand first, then one in the inventory.
    public ItemStack getProjectile(ItemStack weapon) {
        if (!(weapon.getItem() instanceof ProjectileWeaponItem item)) return ItemStack.EMPTY;
        // The main hand comes before the offhand here, the reverse of the game's order.
        for (ItemStack held : getHandSlots()) if (item.getSupportedHeldProjectiles().test(held)) return held;
        for (ItemStack stack : inventory.items) if (item.getAllSupportedProjectiles().test(stack)) return stack;
        // A creative player with no ammunition gets nothing here, while the game hands back a new
        // arrow.
        return ItemStack.EMPTY;
    }

    public String getScoreboardName() { return name; }

    // A hit with the held item: 1 for a hand, plus the item's attack damage.
    public void attack(Entity target) {
        // There is no attack cooldown scaling, critical hit, sweep, enchantment or knockback here,
        // all of which the game applies.
        target.hurt(damageSources().playerAttack(this), 1.0F + getMainHandItem().getItem().getAttackDamageBonus());
    }

    protected ItemCooldowns createItemCooldowns() { return new ItemCooldowns(); }
    public abstract boolean isSpectator();
    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public boolean hasInfiniteMaterials() { return abilities.instabuild; }
    public void displayClientMessage(Component message, boolean actionBar) {}
    @Override
    public SoundSource getSoundSource() { return SoundSource.PLAYERS; }

    @Override
    public void playSound(SoundEvent sound, float volume, float pitch) {
        level().playSound(this, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }

    private int slot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.selected : slot == EquipmentSlot.OFFHAND ? 40 : 36 + slot.getIndex();
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) { return inventory.getItem(slot(slot)); }
    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { inventory.setItem(slot(slot), stack); }
    @Override
    public Iterable<ItemStack> getHandSlots() { return List.of(getMainHandItem(), getOffhandItem()); }
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) { return drop(stack, false, includeThrowerName); }

    public ItemEntity drop(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
        if (stack.isEmpty()) return null;
        ItemEntity itemEntity = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        itemEntity.setPickUpDelay(40);
        if (includeThrowerName) itemEntity.setThrower(this);
        if (dropAround) {
            double speed = random.nextFloat() * 0.5, angle = random.nextFloat() * Math.PI * 2.0;
            itemEntity.setDeltaMovement(-Math.sin(angle) * speed, 0.2, Math.cos(angle) * speed);
        } else {
            Vec3 look = getLookAngle().scale(0.3);
            itemEntity.setDeltaMovement(look.x + (random.nextFloat() - 0.5) * 0.04, look.y + 0.1, look.z + (random.nextFloat() - 0.5) * 0.04);
        }
        return itemEntity;
    }
}

/*
 * Runs the mod's game-event handlers on shared player and item-entity data attachments from
 * DozedAttachments. Each server player tick regenerates four ability charges (dash, skip, jump,
 * wall jump) up to limits set by the CoreItem in the SM_SLOT attachment, and pushes the counts to
 * the client in packets. Damage events start a combat cooldown, stored as an absolute game tick,
 * and the client checks it when the core GUI opening event fires. Clone, drop, login, dimension,
 * respawn and datapack events carry the core slot and ability toggles over or re-initialise them.
 * Tick handlers also turn dropped cores into other cores and spawn falling crystal alloy at night.
 */
package net.elvador.dozed.event;

import java.util.Collection;
import java.util.Map;

import net.elvador.dozed.Dozed;
import net.elvador.dozed.config.DozedConfig;
import net.elvador.dozed.data.DashAttachment;
import net.elvador.dozed.data.DozedAttachments;
import net.elvador.dozed.data.JumpAttachment;
import net.elvador.dozed.data.SMAttachment;
import net.elvador.dozed.data.SlideAttachment;
import net.elvador.dozed.data.WallJumpAttachment;
import net.elvador.dozed.effects.DozedMobEffects;
import net.elvador.dozed.entity.DozedEntityTypes;
import net.elvador.dozed.entity.custom.FallingCrystalAlloyEntity;
import net.elvador.dozed.event.custom.OpenCoreGuiEvent;
import net.elvador.dozed.event.custom.PostLivingFallEvent;
import net.elvador.dozed.item.DozedItems;
import net.elvador.dozed.item.custom.CoreItem;
import net.elvador.dozed.network.server.packets.STCAddDashRegenPacket;
import net.elvador.dozed.network.server.packets.STCAddJumpRegenPacket;
import net.elvador.dozed.network.server.packets.STCAddSkipRegenPacket;
import net.elvador.dozed.network.server.packets.STCAddWallJumpRegenPacket;
import net.elvador.dozed.network.server.packets.STCSyncAbilityChargesPacket;
import net.elvador.dozed.network.server.packets.STCSyncCombatCooldownPacket;
import net.elvador.dozed.network.server.packets.STCSyncIncreasedAbilityChargesPacket;
import net.elvador.dozed.particle.DozedParticles;
import net.elvador.dozed.util.CoreHelper;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.event.entity.EntityEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "dozed")
public class DozedEvents {

    /**
     * Reads the four charge counters and sends them in the "increased" packet. The regen tick
     * calls it only on a tick where one charge was just added, so the client can tell a gain apart
     * from the plain per-tick sync.
     */
    private static void syncIncreasedCharges(ServerPlayer player) {
        int dash = player.getData(DozedAttachments.DASH_LEFT);
        int jump = player.getData(DozedAttachments.JUMP_LEFT);
        int wall = player.getData(DozedAttachments.WALL_JUMP_LEFT);
        int skip = player.getData(DozedAttachments.SKIP_LEFT);

        PacketDistributor.sendToPlayer(player,
                new STCSyncIncreasedAbilityChargesPacket(dash, jump, wall, skip));
    }

    /**
     * Sends the same four counters in the plain sync packet. The player tick sends this every
     * tick, including right after the counters are reset to zero, so the client's values follow
     * the server.
     */
    private static void syncCharges(ServerPlayer player) {
        int dash = player.getData(DozedAttachments.DASH_LEFT);
        int jump = player.getData(DozedAttachments.JUMP_LEFT);
        int wall = player.getData(DozedAttachments.WALL_JUMP_LEFT);
        int skip = player.getData(DozedAttachments.SKIP_LEFT);

        PacketDistributor.sendToPlayer(player,
                new STCSyncAbilityChargesPacket(dash, jump, wall, skip));
    }

    /**
     * Stores the absolute game tick at which the cooldown ends, not a countdown, so nothing has to
     * tick it down, and sends it to the player's client, which checks it. A configured value of 0
     * or less leaves the stored value alone, which turns the cooldown off.
     */
    public static void triggerCombatCooldown(Player player) {
        // The config value is in ticks, because it is added to the game time. Example: game time
        // 1000 with a cooldown of 100 stores 1100.
        long cooldownTime = DozedConfig.SERVER.combatCooldown.get();
        if (cooldownTime > 0) {
            long gameTime = player.level().getGameTime();
            player.setData(DozedAttachments.COMBAT_COOLDOWN_UNTIL.get(), gameTime + cooldownTime);
            // A player that is not a ServerPlayer only has the value stored on its own side, with
            // no packet sent.
            if (player instanceof ServerPlayer serverPlayer) {
                PacketDistributor.sendToPlayer(serverPlayer, new STCSyncCombatCooldownPacket(gameTime + cooldownTime));
            }
        }
    }

    /**
     * The branches are exclusive, so at most one player's cooldown starts per damage event. Case
     * one: the victim is a server player and the damage has a causing entity, so damage with no
     * causing entity does not count. Case two: the direct attacker is a server player. Case three:
     * the causing entity is a server player, as with a projectile it shot. When one player hits
     * another, only the victim's cooldown starts.
     */
    @SubscribeEvent
    public static void onCombatStart(LivingIncomingDamageEvent event) {
        if (event.getSource().getEntity() != null && event.getEntity() instanceof ServerPlayer player) {
            triggerCombatCooldown(player);
        } else if (event.getSource().getDirectEntity() instanceof ServerPlayer player) {
            triggerCombatCooldown(player);
        } else if (event.getSource().getEntity() instanceof ServerPlayer player) {
            triggerCombatCooldown(player);
        }
    }

    @SubscribeEvent
    public static void onCombatCooldown(OpenCoreGuiEvent event) {
        // Runs only on the client, against the value the cooldown packet delivered. Players with
        // infinite materials skip the check entirely.
        if (event.getPlayer() instanceof Player player && player.level().isClientSide) {
            if (player.hasInfiniteMaterials()) return;
            long gameTime = player.level().getGameTime();
            long cooldownFinished = player.getData(DozedAttachments.COMBAT_COOLDOWN_UNTIL.get());

            if (gameTime < cooldownFinished) {
                // Turns the remaining ticks into seconds for the message at 20 ticks per second.
                // Example: 30 ticks shows "1.5". Cancelling the event is what blocks the GUI.
                long ticksRemaining = cooldownFinished - gameTime;
                player.displayClientMessage(Component.translatable("dozed.feedback.on_combat_cooldown",
                        String.format("%.1f", (ticksRemaining / 20.0F))), true);
                event.setCanceled(true);
            }
        }
    }

    /**
     * On login each of the four toggle attachments gets init with the server player, the same call
     * used at construction and on datapack sync.
     */
    @SubscribeEvent
    public static void playerLoggedIn(PlayerEvent.PlayerLoggedInEvent evt) {
        if (evt.getEntity() instanceof ServerPlayer serverPlayer) {

            serverPlayer.getData(DozedAttachments.JUMP_ENABLED).init(serverPlayer);
            serverPlayer.getData(DozedAttachments.WALL_JUMP_ENABLED).init(serverPlayer);
            serverPlayer.getData(DozedAttachments.DASH_ENABLED).init(serverPlayer);
            serverPlayer.getData(DozedAttachments.SKIP_ENABLED).init(serverPlayer);
        }
    }

    /**
     * Only pushes the current toggle state to the client again, as respawn does. Unlike login, it
     * does not run init.
     */
    @SubscribeEvent
    public static void onPlayerChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            player.getData(DozedAttachments.JUMP_ENABLED).syncToClient(player);
            player.getData(DozedAttachments.WALL_JUMP_ENABLED).syncToClient(player);
            player.getData(DozedAttachments.DASH_ENABLED).syncToClient(player);
            player.getData(DozedAttachments.SKIP_ENABLED).syncToClient(player);
        }
    }

    /**
     * A death clone copies the core slot only when keepInventory or the keepCoreOnDeath config is
     * on. These are the same two flags playerDropsEvent checks before it drops and clears the
     * slot. The toggles are not copied on death, so the new player starts with the attachment
     * defaults. A non-death clone copies the slot and all four toggles.
     */
    @SubscribeEvent
    public static void playerClone(PlayerEvent.Clone evt) {
        Player oldPlayer = evt.getOriginal();

        Player newPlayer = evt.getEntity();
        if (evt.isWasDeath()) {
            boolean keepInventory = oldPlayer.level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY);
            boolean keepCore = DozedConfig.SERVER.keepCoreOnDeath.get();
            if (keepInventory || keepCore) {
                // Reads the old player's stack through getStackWithoutHandler and hands it to the
                // new player's slot through setStack.
                ItemStack oldStack = oldPlayer.getData(DozedAttachments.SM_SLOT).getStackWithoutHandler();
                newPlayer.getData(DozedAttachments.SM_SLOT).setStack(oldStack);
            }
        } else {
            // Without a death, the slot is carried over whatever the game rule or config says.
            ItemStack oldStack = oldPlayer.getData(DozedAttachments.SM_SLOT).getStackWithoutHandler();
            newPlayer.getData(DozedAttachments.SM_SLOT).setStack(oldStack);

            newPlayer.setData(DozedAttachments.JUMP_ENABLED, oldPlayer.getData(DozedAttachments.JUMP_ENABLED));
            newPlayer.setData(DozedAttachments.WALL_JUMP_ENABLED, oldPlayer.getData(DozedAttachments.WALL_JUMP_ENABLED));
            newPlayer.setData(DozedAttachments.DASH_ENABLED, oldPlayer.getData(DozedAttachments.DASH_ENABLED));
            newPlayer.setData(DozedAttachments.SKIP_ENABLED, oldPlayer.getData(DozedAttachments.SKIP_ENABLED));
        }
    }

    @SubscribeEvent
    public static void entityConstructing(EntityEvent.EntityConstructing event) {
        Entity entity = event.getEntity();
        // Requires a non-null level before calling init, and only server players qualify.
        // Client-side players are left alone here.
        if (entity instanceof Player player && (player.level() != null && player instanceof ServerPlayer serverPlayer)) {
            serverPlayer.getData(DozedAttachments.JUMP_ENABLED).init(serverPlayer);
            serverPlayer.getData(DozedAttachments.WALL_JUMP_ENABLED).init(serverPlayer);
            serverPlayer.getData(DozedAttachments.DASH_ENABLED).init(serverPlayer);
            serverPlayer.getData(DozedAttachments.SKIP_ENABLED).init(serverPlayer);
        }
    }

    public static void entityJoinWorld(EntityJoinLevelEvent evt) {
        if (evt.getEntity() instanceof ServerPlayer serverPlayerEntity) {

            // The handler is not used in this body.
            Dozed.getSMItemHandler(serverPlayerEntity).ifPresent(handler -> {
            });
        }
    }

    @SubscribeEvent
    public static void onDatapackSync(OnDatapackSyncEvent event) {
        // A null player means the sync goes to every player on the list, so all online players get
        // their toggles re-initialised. Otherwise only the player being synced does.
        if (event.getPlayer() == null) {
            PlayerList playerList = event.getPlayerList();
            for (ServerPlayer player : playerList.getPlayers()) {
                player.getData(DozedAttachments.JUMP_ENABLED).init(player);
                player.getData(DozedAttachments.WALL_JUMP_ENABLED).init(player);
                player.getData(DozedAttachments.DASH_ENABLED).init(player);
                player.getData(DozedAttachments.SKIP_ENABLED).init(player);
            }
        } else {
            ServerPlayer player = event.getPlayer();
            player.getData(DozedAttachments.JUMP_ENABLED).init(player);
            player.getData(DozedAttachments.WALL_JUMP_ENABLED).init(player);
            player.getData(DozedAttachments.DASH_ENABLED).init(player);
            player.getData(DozedAttachments.SKIP_ENABLED).init(player);
        }
    }

    /**
     * Highest priority adds the core's item entity to the drop list before lower-priority
     * listeners see or change the list. Spectators are skipped.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void playerDropsEvent(LivingDropsEvent event) {
        if (event.getEntity() instanceof Player player && !player.isSpectator()) {
            boolean keepInventory = player.level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY);
            boolean keepCore = DozedConfig.SERVER.keepCoreOnDeath.get();
            // The core is dropped only when both keepInventory and keepCoreOnDeath are off. In
            // that case the death clone also skips copying the slot.
            if (!keepInventory && !keepCore) {
                ItemStack stack = player.getData(DozedAttachments.SM_SLOT).getStackWithoutHandler();
                if (!stack.isEmpty()) {
                    Collection<ItemEntity> drops = event.getDrops();
                    ItemEntity itemEntity = new ItemEntity(player.level(), player.getX(), player.getY(), player.getZ(), stack);
                    // 40 ticks is two seconds before anyone can pick it up.
                    itemEntity.setPickUpDelay(40);
                    // Random horizontal speed in [0, 0.5) and direction in [0, 2π), with a fixed
                    // 0.2 upward. Example: angle 0 gives (0, 0.2, speed), a toss along +Z.
                    float speed = player.level().random.nextFloat() * 0.5F;
                    float angle = player.level().random.nextFloat() * ((float) Math.PI * 2F);
                    itemEntity.setDeltaMovement(-Mth.sin(angle) * speed, 0.2F, Mth.cos(angle) * speed);
                    drops.add(itemEntity);
                }

                // Clears the slot even when it was already empty, so the dead player holds no core
                // once the drop has been made.
                player.getData(DozedAttachments.SM_SLOT).clear();
            }
        }
    }

    /**
     * Server-side charge regeneration. Each ability follows the same rule. If its toggle is on and
     * its counter has reached the config threshold while charges are below the core's max, one
     * charge is added and the counter resets. Below max, the counter only climbs. At max, the
     * counter is held at 0. Example: threshold 40, max 3, one charge. The counter takes 40 ticks
     * to reach 40, and the 41st tick adds the second charge. So one charge comes every threshold+1
     * ticks.
     */
    @SubscribeEvent
    public static void playerTickEvent(PlayerTickEvent.Post event) {

        if (event.getEntity() instanceof ServerPlayer player) {
            ItemStack slotStack = player.getData(DozedAttachments.SM_SLOT).getStack();

            if (slotStack.getItem() instanceof CoreItem coreItem) {
                // Per-ability caps come from CoreHelper.getMax for the specific core item, so
                // different cores allow different charge counts.
                Map<CoreHelper.DOZED_ABILITIES, Integer> maxes = CoreHelper.getMax(coreItem);

                int dashTickRegen = DozedConfig.SERVER.dashTickRegen.getAsInt();
                int skipTickRegen = DozedConfig.SERVER.skipTickRegen.getAsInt();
                int jumpTickRegen = DozedConfig.SERVER.jumpTickRegen.getAsInt();
                int wallJumpTickRegen = DozedConfig.SERVER.walljumpTickRegen.getAsInt();

                // Picks between regenerating on every tick and regenerating only on ticks where
                // DID_HIT_GROUND is true. This code only reads that flag. While it is false,
                // counters and charges are frozen, not reset.
                boolean abilityRegenOnHitGround = DozedConfig.SERVER.abilityRegenOnHitGround.getAsBoolean();

                if (!abilityRegenOnHitGround) {
                    // A disabled toggle leaves both the charge count and the regen counter
                    // untouched.
                    if (player.getData(DozedAttachments.DASH_ENABLED).isToggled) {
                        if (player.getData(DozedAttachments.DASH_REGEN) >= dashTickRegen && (player.getData(DozedAttachments.DASH_LEFT) < maxes.get(CoreHelper.DOZED_ABILITIES.DASH))) {
                            player.setData(DozedAttachments.DASH_LEFT, player.getData(DozedAttachments.DASH_LEFT) + 1);
                            syncIncreasedCharges(player);
                            player.setData(DozedAttachments.DASH_REGEN, 0);
                        } else if (player.getData(DozedAttachments.DASH_LEFT) < maxes.get(CoreHelper.DOZED_ABILITIES.DASH)) {
                            player.setData(DozedAttachments.DASH_REGEN, player.getData(DozedAttachments.DASH_REGEN) + 1);
                        } else {
                            player.setData(DozedAttachments.DASH_REGEN, 0);
                        }
                    }

                    // Skip follows the dash rule with its own threshold and cap.
                    if (player.getData(DozedAttachments.SKIP_ENABLED).isToggled) {
                        if (player.getData(DozedAttachments.SKIP_REGEN) >= skipTickRegen && (player.getData(DozedAttachments.SKIP_LEFT) < maxes.get(CoreHelper.DOZED_ABILITIES.SKIP))) {
                            player.setData(DozedAttachments.SKIP_LEFT, player.getData(DozedAttachments.SKIP_LEFT) + 1);
                            syncIncreasedCharges(player);
                            player.setData(DozedAttachments.SKIP_REGEN, 0);
                        } else if (player.getData(DozedAttachments.SKIP_LEFT) < maxes.get(CoreHelper.DOZED_ABILITIES.SKIP)) {
                            player.setData(DozedAttachments.SKIP_REGEN, player.getData(DozedAttachments.SKIP_REGEN) + 1);
                        } else {
                            player.setData(DozedAttachments.SKIP_REGEN, 0);
                        }
                    }

                    // Jump follows the same rule with jumpTickRegen and the JUMP cap.
                    if (player.getData(DozedAttachments.JUMP_ENABLED).isToggled) {
                        if (player.getData(DozedAttachments.JUMP_REGEN) >= jumpTickRegen && (player.getData(DozedAttachments.JUMP_LEFT) < maxes.get(CoreHelper.DOZED_ABILITIES.JUMP))) {
                            player.setData(DozedAttachments.JUMP_LEFT, player.getData(DozedAttachments.JUMP_LEFT) + 1);
                            syncIncreasedCharges(player);
                            player.setData(DozedAttachments.JUMP_REGEN, 0);
                        } else if (player.getData(DozedAttachments.JUMP_LEFT) < maxes.get(CoreHelper.DOZED_ABILITIES.JUMP)) {
                            player.setData(DozedAttachments.JUMP_REGEN, player.getData(DozedAttachments.JUMP_REGEN) + 1);
                        } else {
                            player.setData(DozedAttachments.JUMP_REGEN, 0);
                        }
                    }

                    // Wall jump uses walljumpTickRegen and the WALL_JUMP cap.
                    if (player.getData(DozedAttachments.WALL_JUMP_ENABLED).isToggled) {
                        if (player.getData(DozedAttachments.WALL_JUMP_REGEN) >= wallJumpTickRegen && (player.getData(DozedAttachments.WALL_JUMP_LEFT) < maxes.get(CoreHelper.DOZED_ABILITIES.WALL_JUMP))) {
                            player.setData(DozedAttachments.WALL_JUMP_LEFT, player.getData(DozedAttachments.WALL_JUMP_LEFT) + 1);
                            syncIncreasedCharges(player);
                            player.setData(DozedAttachments.WALL_JUMP_REGEN, 0);
                        } else if (player.getData(DozedAttachments.WALL_JUMP_LEFT) < maxes.get(CoreHelper.DOZED_ABILITIES.WALL_JUMP)) {
                            player.setData(DozedAttachments.WALL_JUMP_REGEN, player.getData(DozedAttachments.WALL_JUMP_REGEN) + 1);
                        } else {
                            player.setData(DozedAttachments.WALL_JUMP_REGEN, 0);
                        }
                    }

                } else if (player.getData(DozedAttachments.DID_HIT_GROUND)) {
                    if (player.getData(DozedAttachments.DASH_ENABLED).isToggled) {
                        if (player.getData(DozedAttachments.DASH_REGEN) >= dashTickRegen && (player.getData(DozedAttachments.DASH_LEFT) < maxes.get(CoreHelper.DOZED_ABILITIES.DASH))) {
                            player.setData(DozedAttachments.DASH_LEFT, player.getData(DozedAttachments.DASH_LEFT) + 1);
                            syncIncreasedCharges(player);
                            player.setData(DozedAttachments.DASH_REGEN, 0);
                        } else if (player.getData(DozedAttachments.DASH_LEFT) < maxes.get(CoreHelper.DOZED_ABILITIES.DASH)) {
                            player.setData(DozedAttachments.DASH_REGEN, player.getData(DozedAttachments.DASH_REGEN) + 1);
                        } else {
                            player.setData(DozedAttachments.DASH_REGEN, 0);
                        }
                    }

                    if (player.getData(DozedAttachments.SKIP_ENABLED).isToggled) {
                        if (player.getData(DozedAttachments.SKIP_REGEN) >= skipTickRegen && (player.getData(DozedAttachments.SKIP_LEFT) < maxes.get(CoreHelper.DOZED_ABILITIES.SKIP))) {
                            player.setData(DozedAttachments.SKIP_LEFT, player.getData(DozedAttachments.SKIP_LEFT) + 1);
                            syncIncreasedCharges(player);
                            player.setData(DozedAttachments.SKIP_REGEN, 0);
                        } else if (player.getData(DozedAttachments.SKIP_LEFT) < maxes.get(CoreHelper.DOZED_ABILITIES.SKIP)) {
                            player.setData(DozedAttachments.SKIP_REGEN, player.getData(DozedAttachments.SKIP_REGEN) + 1);
                        } else {
                            player.setData(DozedAttachments.SKIP_REGEN, 0);
                        }
                    }

                    if (player.getData(DozedAttachments.JUMP_ENABLED).isToggled) {
                        if (player.getData(DozedAttachments.JUMP_REGEN) >= jumpTickRegen && (player.getData(DozedAttachments.JUMP_LEFT) < maxes.get(CoreHelper.DOZED_ABILITIES.JUMP))) {
                            player.setData(DozedAttachments.JUMP_LEFT, player.getData(DozedAttachments.JUMP_LEFT) + 1);
                            syncIncreasedCharges(player);
                            player.setData(DozedAttachments.JUMP_REGEN, 0);
                        } else if (player.getData(DozedAttachments.JUMP_LEFT) < maxes.get(CoreHelper.DOZED_ABILITIES.JUMP)) {
                            player.setData(DozedAttachments.JUMP_REGEN, player.getData(DozedAttachments.JUMP_REGEN) + 1);
                        } else {
                            player.setData(DozedAttachments.JUMP_REGEN, 0);
                        }
                    }

                    if (player.getData(DozedAttachments.WALL_JUMP_ENABLED).isToggled) {
                        if (player.getData(DozedAttachments.WALL_JUMP_REGEN) >= wallJumpTickRegen && (player.getData(DozedAttachments.WALL_JUMP_LEFT) < maxes.get(CoreHelper.DOZED_ABILITIES.WALL_JUMP))) {
                            player.setData(DozedAttachments.WALL_JUMP_LEFT, player.getData(DozedAttachments.WALL_JUMP_LEFT) + 1);
                            syncIncreasedCharges(player);
                            player.setData(DozedAttachments.WALL_JUMP_REGEN, 0);
                        } else if (player.getData(DozedAttachments.WALL_JUMP_LEFT) < maxes.get(CoreHelper.DOZED_ABILITIES.WALL_JUMP)) {
                            player.setData(DozedAttachments.WALL_JUMP_REGEN, player.getData(DozedAttachments.WALL_JUMP_REGEN) + 1);
                        } else {
                            player.setData(DozedAttachments.WALL_JUMP_REGEN, 0);
                        }
                    }
                }

            } else {
                // Without a CoreItem in the slot, every charge and regen counter is zeroed on each
                // tick, so charges never outlast removing the core.
                player.setData(DozedAttachments.DASH_LEFT, 0);
                player.setData(DozedAttachments.DASH_REGEN, 0);
                player.setData(DozedAttachments.SKIP_LEFT, 0);
                player.setData(DozedAttachments.SKIP_REGEN, 0);
                player.setData(DozedAttachments.JUMP_LEFT, 0);
                player.setData(DozedAttachments.JUMP_REGEN, 0);
                player.setData(DozedAttachments.WALL_JUMP_LEFT, 0);
                player.setData(DozedAttachments.WALL_JUMP_REGEN, 0);
            }
            // Sent on every tick, whichever branch ran, so the client gets the counters at least
            // once per tick.
            syncCharges(player);
        }
    }

    @SubscribeEvent
    public static void onDamageVoidCore(LivingIncomingDamageEvent event) {
        // Keyed on the attacker, not the victim. It only fires when the direct damage source is a
        // player whose core slot holds VOID_CORE.
        if (event.getSource().getDirectEntity() instanceof Player player) {
            if (player.getData(DozedAttachments.SM_SLOT).getStack().is(DozedItems.VOID_CORE)) {
                float damage = event.getOriginalAmount();
                // Compares the unmodified damage against a quarter of the attacker's own max
                // health. Example: 20 max health needs a hit of 5 or more.
                if (damage >= (player.getMaxHealth() / 4)) {
                    // Each enabled ability gets a packet asking the client to add 20 to that
                    // ability's regen progress. Disabled abilities get nothing.
                    if (player.getData(DozedAttachments.DASH_ENABLED).isToggled) {
                        PacketDistributor.sendToPlayer((ServerPlayer) player, new STCAddDashRegenPacket(20));
                    }
                    if (player.getData(DozedAttachments.JUMP_ENABLED).isToggled) {
                        PacketDistributor.sendToPlayer((ServerPlayer) player, new STCAddJumpRegenPacket(20));
                    }
                    if (player.getData(DozedAttachments.WALL_JUMP_ENABLED).isToggled) {
                        PacketDistributor.sendToPlayer((ServerPlayer) player, new STCAddWallJumpRegenPacket(20));
                    }
                    if (player.getData(DozedAttachments.SKIP_ENABLED).isToggled) {
                        PacketDistributor.sendToPlayer((ServerPlayer) player, new STCAddSkipRegenPacket(20));
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onSkipFall(LivingFallEvent event) {
        if (event.getEntity() instanceof Player player) {
            // Clamping the distance to [0, 10] and subtracting removes up to 10 blocks of fall.
            // Example: a fall of 14 becomes 4, and a fall of 7 becomes 0.
            float distance = Math.clamp(event.getDistance(), 0.0f, 10.0f);
            float realDistance = Math.max(event.getDistance() - distance, 0.0f);
            // SKIP_FALL_HAPPEN is cleared as it is used, so only the first landing after it is set
            // gets the reduction.
            if (player.getData(DozedAttachments.SKIP_ENABLED).isToggled && player.getData(DozedAttachments.SKIP_FALL_HAPPEN.get())) {
                player.setData(DozedAttachments.SKIP_FALL_HAPPEN.get(), false);
                event.setDistance(realDistance);
            }
        }
    }

    /**
     * When SLAM_HAPPEN is set, adds 1.5 times the stored JUMP_STORAGE value to the player's upward
     * velocity on top of the normal jump.
     */
    public static void onJump(LivingEvent.LivingJumpEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (player.getData(DozedAttachments.SLAM_HAPPEN)) {
                player.push(0.0, player.getData(DozedAttachments.JUMP_STORAGE) * 1.5, 0.0);
            }
        }
    }

    @SubscribeEvent
    public static void showeringlightHurt(LivingIncomingDamageEvent event) {
        // Applies to any living victim with the SHOWERING_LIGHT effect. It scales the current
        // amount, after earlier listeners' changes, by 1.3, so 10 damage becomes 13.
        LivingEntity entity = event.getEntity();
        if (entity.hasEffect(DozedMobEffects.SHOWERING_LIGHT)) {
            event.setAmount(event.getAmount() * 1.3f);
        }
    }

    /**
     * Adds 5 to the player's vertical velocity and writes a line to standard output.
     */
    public static void onPlayerFallPost(PostLivingFallEvent event) {
        if (event.getEntity() instanceof Player player) {
            player.push(0.0, 5, 0.0);
            System.out.println("Testing fall");
        }
    }

    /**
     * Re-posts an uncancelled fall as PostLivingFallEvent with the same entity and distance, so
     * listeners of that event see only falls that went through.
     */
    public static void onPlayerFall(LivingFallEvent event) {
        if (!event.isCanceled()) {
            NeoForge.EVENT_BUS.post(new PostLivingFallEvent(event.getEntity(), event.getDistance()));
        }
    }

    /**
     * Counts INVINCIBILITY_TICKS down by one per player tick and stops at 0. Example: 20 gives
     * about one second of immunity.
     */
    @SubscribeEvent
    public static void onInvincibilityTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        int itick = player.getData(DozedAttachments.INVINCIBILITY_TICKS);

        if (itick > 0) {
            player.setData(DozedAttachments.INVINCIBILITY_TICKS, itick - 1);
        }
    }

    @SubscribeEvent
    public static void onPlayerHurtITick(LivingIncomingDamageEvent event) {
        // While the counter is above 0, incoming damage to the player is cancelled outright.
        if (event.getEntity() instanceof Player player && player.getData(DozedAttachments.INVINCIBILITY_TICKS) > 0) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onWitherDeathConfig(LivingDeathEvent event) {
        // The star core is spawned at the wither's position in addition to its normal drops, and
        // only when witherDropsStarCore is on.
        if (event.getEntity() instanceof WitherBoss witherBoss && DozedConfig.SERVER.witherDropsStarCore.getAsBoolean()) {
            witherBoss.spawnAtLocation(DozedItems.STAR_CORE);
        }
    }

    @SubscribeEvent
    public static void onStarCoreTouchVoid(EntityTickEvent.Post event) {
        // A star core item entity with a player owner that sinks to 5 blocks below the dimension's
        // minimum Y is replaced by a void core given to that owner. Example: with a minimum Y of
        // -64, this happens at block Y -69 or lower.
        if (event.getEntity() instanceof ItemEntity itemEntity) {
            if (itemEntity.getItem().is(DozedItems.STAR_CORE)) {
                Entity owner = itemEntity.getOwner();
                if (owner instanceof Player player) {
                    if (itemEntity.blockPosition().getY() <= itemEntity.level().dimensionType().minY() - 5) {
                        if (player.level() instanceof ServerLevel serverLevel) {
                            // Eight glow particles with offsets from nextInt(-3, 3) * 0.1, which
                            // is -0.3 to 0.2 horizontally, and 0 to 0.2 vertically.
                            for (int i = 0; i < 8; ++i) {
                                serverLevel.sendParticles(DozedParticles.AMETHYST_LANTERN_GLOW.get(), itemEntity.getX() + (itemEntity.getRandom().nextInt(-3, 3) * 0.1D), itemEntity.getY() + (itemEntity.getRandom().nextInt(0, 3) * 0.1D), itemEntity.getZ() + (itemEntity.getRandom().nextInt(-3, 3) * 0.1D), 0, 0.0D, 0.0D, 0.0D, 0d);
                            }
                        }
                        // Discards the star core before giving the void core, so the conversion
                        // happens once per item entity.
                        itemEntity.discard();
                        ItemStack itemstack = new ItemStack(DozedItems.VOID_CORE.get());

                        // If the inventory cannot take the stack, it is dropped at the owner
                        // instead.
                        if (!player.getInventory().add(itemstack)) {
                            player.drop(itemstack, false);
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onVoidCoreTakeLight(EntityTickEvent.Post event) {
        // Void core item entities with a player owner build up absorbed light until they turn into
        // a quasar core for that owner.
        if (event.getEntity() instanceof ItemEntity itemEntity) {
            if (itemEntity.getItem().is(DozedItems.VOID_CORE)) {
                Entity owner = itemEntity.getOwner();
                if (owner instanceof Player player) {
                    // The first tick without the attachment only sets it to 0. Light starts
                    // counting on the next tick.
                    if (itemEntity.hasData(DozedAttachments.DOZED_VOIDED_LIGHT_VALUE)) {
                        // Reads the brightness at the block above the one the item rests on. Only
                        // levels above 6 are added, each tick, to the running total.
                        int light = itemEntity.level().getMaxLocalRawBrightness(itemEntity.getOnPos().above());
                        if (light > 6) {
                            itemEntity.setData(DozedAttachments.DOZED_VOIDED_LIGHT_VALUE, itemEntity.getData(DozedAttachments.DOZED_VOIDED_LIGHT_VALUE) + light);
                            if (player.level() instanceof ServerLevel serverLevel) {
                                // Each of the two particle kinds has an independent 10% chance per
                                // lit tick and is sent only through a server level.
                                if (itemEntity.getRandom().nextFloat() < 0.1f) {
                                    serverLevel.sendParticles(DozedParticles.VOIDED_LIGHT.get(), itemEntity.getX() + (itemEntity.getRandom().nextInt(-3, 3) * 0.1D), itemEntity.getY() + (itemEntity.getRandom().nextInt(0, 3) * 0.1D), itemEntity.getZ() + (itemEntity.getRandom().nextInt(-3, 3) * 0.1D), 0, 0.0D, 0.0D, 0.0D, 0d);
                                }
                                if (itemEntity.getRandom().nextFloat() < 0.1f) {
                                    serverLevel.sendParticles(DozedParticles.VOIDED_LIGHT_TWO.get(), itemEntity.getX() + (itemEntity.getRandom().nextInt(-3, 3) * 0.1D), itemEntity.getY() + (itemEntity.getRandom().nextInt(0, 3) * 0.1D), itemEntity.getZ() + (itemEntity.getRandom().nextInt(-3, 3) * 0.1D), 0, 0.0D, 0.0D, 0.0D, 0d);
                                }
                            }
                        }
                        // The total must exceed 12000. At brightness 15, 800 ticks reach exactly
                        // 12000, so the conversion happens on tick 801. At brightness 7 it takes
                        // 1715 ticks.
                        if (itemEntity.getData(DozedAttachments.DOZED_VOIDED_LIGHT_VALUE) > 12000) {
                            itemEntity.discard();
                            ItemStack itemstack = new ItemStack(DozedItems.QUASAR_CORE.get());

                            if (!player.getInventory().add(itemstack)) {
                                player.drop(itemstack, false);
                            }
                        }
                    } else {
                        itemEntity.setData(DozedAttachments.DOZED_VOIDED_LIGHT_VALUE, 0);
                    }

                }
            }
        }
    }

    @SubscribeEvent
    public static void onStarFallTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();

        // Runs per player tick while the level reports night. The spawn roll is nextInt(frequency
        // + 1) == 1, a 1 in (frequency + 1) chance per roll. Example: 999 gives 1 in 1000. A
        // frequency of 0 makes nextInt(1) always return 0, so nothing spawns.
        if (player.level().isNight()) {
            if (DozedConfig.SERVER.heldItemRequired.get()) {
                // With heldItemRequired on, each hand slot holding the configured item makes its
                // own roll. Holding it in both hands rolls twice per tick.
                for (ItemStack itemStack : player.getHandSlots()) {
                    // The configured id is parsed and looked up in the item registry on every
                    // check, so a change to the config string takes effect without a restart.
                    if (itemStack.is(BuiltInRegistries.ITEM.get(ResourceLocation.parse(DozedConfig.SERVER.heldItemString.get())))) {
                        RandomSource random = player.getRandom();
                        Level level = player.level();
                        if (random.nextInt(DozedConfig.SERVER.crystalAlloyFallFrequency.get() + 1) == 1) {
                            FallingCrystalAlloyEntity entity = new FallingCrystalAlloyEntity(DozedEntityTypes.FALLING_CRYSTAL_ALLOY_ENTITY.get(), level);
                            // Spawns at an X and Z offset of -10 to 9 blocks from the player, at a
                            // Y equal to level.getHeight().
                            entity.setPos(player.getX() + random.nextInt(-10, 10), level.getHeight(), player.getZ() + random.nextInt(-10, 10));
                            level.addFreshEntity(entity);
                        }
                    }
                }
            } else {
                // Without the held-item requirement, one roll is made per player per night tick.
                RandomSource random = player.getRandom();
                Level level = player.level();
                if (random.nextInt(DozedConfig.SERVER.crystalAlloyFallFrequency.get() + 1) == 1) {
                    FallingCrystalAlloyEntity entity = new FallingCrystalAlloyEntity(DozedEntityTypes.FALLING_CRYSTAL_ALLOY_ENTITY.get(), level);
                    entity.setPos(player.getX() + random.nextInt(-10, 10), level.getHeight(), player.getZ() + random.nextInt(-10, 10));
                    level.addFreshEntity(entity);
                }
            }
        }
    }

    /**
     * The client makes its player anew on respawning, so each toggle is sent to it again: the
     * defaults after a death clone, the copied toggles after a return from the End.
     */
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            serverPlayer.getData(DozedAttachments.JUMP_ENABLED).syncToClient(serverPlayer);
            serverPlayer.getData(DozedAttachments.WALL_JUMP_ENABLED).syncToClient(serverPlayer);
            serverPlayer.getData(DozedAttachments.DASH_ENABLED).syncToClient(serverPlayer);
            serverPlayer.getData(DozedAttachments.SKIP_ENABLED).syncToClient(serverPlayer);
        }

    }

}

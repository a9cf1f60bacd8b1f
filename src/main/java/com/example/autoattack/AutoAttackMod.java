/*
 * Client-side helper that, while the attack key is held, strikes the targeted entity whenever the
 * attack cooldown is full, and releases a drawn bow once its charge stops rising. Key mappings are
 * created on the mod event bus. The tick, key and login handlers receive game events through the
 * NeoForge bus, which is joined only on the client. Two toggle keys flip instance flags that the
 * tick handler reads every tick, and the bow handler keeps the previous tick's draw state in a
 * field. The static key fields must be set by registration before the key or login handler runs.
 */
package com.example.autoattack;

import com.mojang.logging.LogUtils;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;

@Mod(AutoAttackMod.MODID)
public class AutoAttackMod {
    public static final String MODID = "autoattack";
    private static final Logger LOGGER = LogUtils.getLogger();

    // Key bindings for toggle functionality
    public static KeyMapping toggleAttackKey;
    /**
     * Static and null until registerKeyBindings runs; the key handler and the login message both
     * read them.
     */
    public static KeyMapping toggleBowKey;

    // State tracking
    private boolean attackEnabled = true;
    /**
     * Both features start enabled; the flags belong to the instance registered on the game bus.
     */
    private boolean bowEnabled = true;
    /**
     * Whether a bow was being drawn at the end of the previous auto-bow pass; it is only updated
     * while auto-bow is enabled.
     */
    private boolean bowWasUsing = false;

    public AutoAttackMod(IEventBus modEventBus, ModContainer modContainer) {
        LOGGER.info("[AutoAttack] Mod initialized for Minecraft 1.21.1!");

        // Register key bindings
        modEventBus.addListener(this::registerKeyBindings);

        // Register for client-side events only
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // Registering the instance subscribes each @SubscribeEvent method here; this is
            // skipped on a dedicated server, where client classes such as Minecraft do not exist.
            NeoForge.EVENT_BUS.register(this);
            LOGGER.info("[AutoAttack] Client-side handlers registered");
        }
    }

    private void registerKeyBindings(RegisterKeyMappingsEvent event) {
        // Register toggle keys
        toggleAttackKey = new KeyMapping(
                "key.autoattack.toggle_attack",
                GLFW.GLFW_KEY_R, // Press R to toggle auto-attack
                "key.categories.gameplay"
        );
        event.register(toggleAttackKey);

        toggleBowKey = new KeyMapping(
                "key.autoattack.toggle_bow",
                GLFW.GLFW_KEY_T, // Press T to toggle auto-bow
                "key.categories.gameplay"
        );
        event.register(toggleBowKey);

        LOGGER.info("[AutoAttack] Key bindings registered: R - Toggle AutoAttack, T - Toggle AutoBow");
    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.Key event) {
        Minecraft minecraft = Minecraft.getInstance();

        // Toggle auto-attack
        if (toggleAttackKey.consumeClick()) {
            // consumeClick takes one queued press, so each press flips the flag once. The flag
            // flips even with no player present; only the message is skipped then.
            attackEnabled = !attackEnabled;
            if (minecraft.player != null) {
                String message = attackEnabled ?
                        "§a[AutoAttack] §2ENABLED" :
                        "§a[AutoAttack] §4DISABLED";
                // Passing true shows the text on the action bar above the hotbar instead of in
                // chat.
                minecraft.player.displayClientMessage(Component.literal(message), true);
            }
            LOGGER.info("[AutoAttack] Auto-attack toggled: {}", attackEnabled ? "ENABLED" : "DISABLED");
        }

        // Toggle auto-bow
        if (toggleBowKey.consumeClick()) {
            bowEnabled = !bowEnabled;
            if (minecraft.player != null) {
                String message = bowEnabled ?
                        "§b[AutoBow] §2ENABLED" :
                        "§b[AutoBow] §4DISABLED";
                minecraft.player.displayClientMessage(Component.literal(message), true);
            }
            LOGGER.info("[AutoAttack] Auto-bow toggled: {}", bowEnabled ? "ENABLED" : "DISABLED");
        }
    }

    @SubscribeEvent
    public void onClientTick(ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();

        // Nothing runs without a player or while any screen such as chat or the inventory is open,
        // so holding keys in a menu never attacks or releases.
        if (minecraft.player != null && minecraft.screen == null) {
            LocalPlayer player = minecraft.player;

            // Handle auto-attack when enabled
            if (attackEnabled) {
                handleAutoAttack(minecraft, player);
            }

            // Handle auto-bow when enabled
            if (bowEnabled) {
                handleAutoBow(minecraft, player);
            }
        }
    }

    private void handleAutoAttack(Minecraft minecraft, LocalPlayer player) {
        // Check if attack button is being held/pressed
        if (minecraft.options.keyAttack.isDown()) {
            // The scale climbs from near 0 right after a hit to 1.0 when the cooldown is full, so
            // the check below waits for full damage instead of attacking on every held tick.
            float attackStrength = player.getAttackStrengthScale(0.0F);

            // Check if player can attack (not in spectator mode, not dead)
            boolean canAttack = !player.isDeadOrDying() && !player.isSpectator();

            // Attack when ready (strength >= 1.0) and looking at an entity
            if (canAttack && attackStrength >= 1.0F && minecraft.hitResult != null &&
                    minecraft.hitResult.getType() == HitResult.Type.ENTITY) {

                // The cast relies on the ENTITY type check just above.
                EntityHitResult entityHit = (EntityHitResult) minecraft.hitResult;
                Entity entity = entityHit.getEntity();

                // Check if the entity is not dead and is attackable
                if (entity.isAttackable() && entity.isAlive()) {
                    // The attack goes to the server and restarts the cooldown, so the next strike
                    // waits until the scale refills. The swing adds the arm animation a normal
                    // click would show.
                    minecraft.gameMode.attack(player, entity);
                    player.swing(InteractionHand.MAIN_HAND);
                    LOGGER.debug("[AutoAttack] Attacked entity with strength: {}", attackStrength);
                }
            }
        }
    }

    private void handleAutoBow(Minecraft minecraft, LocalPlayer player) {
        // Check if player is using item
        boolean isUsingItem = player.isUsingItem();
        // Crossbows and other usable items fail these checks, so only a bow draw is tracked.
        boolean usingBow = isUsingItem &&
                player.getUseItem().getItem() instanceof BowItem &&
                player.getUseItem().getUseAnimation() == UseAnim.BOW;

        // Detect when we just shot an arrow (was using bow last tick, not anymore)
        if (bowWasUsing && !usingBow && minecraft.options.keyUse.isDown()) {
            // This branch only logs: the draw ended on this tick while use was still held, which
            // marks a release.
            LOGGER.debug("[AutoBow] Shot detected");
        }

        if (usingBow) {
            int ticksUsed = player.getTicksUsingItem();
            // The power is derived from the ticks held so far and is capped at 1.0.
            float bowPower = BowItem.getPowerForTime(ticksUsed);

            // Release arrow once the charge is at full power and no longer rising
            if (bowPower >= 0.97F) {
                float nextPower = BowItem.getPowerForTime(ticksUsed + 1);
                // Example: a power of 0.98 with a next value of 1.0 gives a difference of 0.02, so
                // the bow keeps drawing. Once the power is capped at 1.0, the next value is also
                // 1.0, the difference is 0, and the arrow is released.
                if (nextPower - bowPower < 0.01F) {
                    if (minecraft.gameMode != null) {
                        // Ends the draw as if the use key had been let go, so the arrow fires even
                        // while the key stays down.
                        minecraft.gameMode.releaseUsingItem(player);
                        LOGGER.debug("[AutoBow] Released arrow with power: {}", bowPower);
                    }
                }
            }
        }

        // Saved for the next tick's shot detection.
        bowWasUsing = usingBow;
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(ClientPlayerNetworkEvent.LoggingIn event) {
        Player player = event.getPlayer();
        if (player.level().isClientSide()) {
            LOGGER.info("[AutoAttack] Player logged in, mod is active");

            if (FMLEnvironment.dist == Dist.CLIENT) {
                if (Minecraft.getInstance().player != null) {
                    // Passing false posts to chat rather than the action bar. getDisplayName
                    // reflects the current binding, so a rebound key shows its new name.
                    Minecraft.getInstance().player.displayClientMessage(
                            Component.literal("§a[AutoAttack] §2ENABLED §f- Press §e" +
                                    toggleAttackKey.getKey().getDisplayName().getString() +
                                    " §fto toggle auto-attack"),
                            false
                    );
                    Minecraft.getInstance().player.displayClientMessage(
                            Component.literal("§b[AutoBow] §2ENABLED §f- Press §e" +
                                    toggleBowKey.getKey().getDisplayName().getString() +
                                    " §fto toggle auto-bow"),
                            false
                    );
                }
            }
        }
    }
}

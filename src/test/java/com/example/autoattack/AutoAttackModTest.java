/*
 * JUnit tests that drive the mod through the stubbed client and check its messages and swings.
 * setUp readies the shared client each time: client side, an empty key list, a freshly loaded mod,
 * the crosshair on a live target, the attack key held, and a player that records messages and
 * counts swings. tearDown takes the mod off the game bus so the next test's instance listens
 * alone.
 */
package com.example.autoattack;

import static com.example.autoattack.Example.ticks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AutoAttackModTest {
    private final Minecraft minecraft = Minecraft.getInstance();
    private final List<String> messages = new ArrayList<>();
    private final Entity target = new Entity();
    private AutoAttackMod mod;
    private int swings;
    private final LocalPlayer player = new LocalPlayer() {
        @Override
        public void displayClientMessage(Component message, boolean actionBar) {
            // Records e.g. "true §a[AutoAttack] §4DISABLED"; the leading flag tells the action bar
            // from chat.
            messages.add(actionBar + " " + message.getString());
        }

        // The mod swings after each attack, and only an attack resets the cooldown
        @Override
        public void swing(InteractionHand hand) {
            swings++;
        }
    };

    @Before
    public void setUp() {
        FMLEnvironment.dist = Dist.CLIENT;
        // Cleared because each load registers both keys again on the shared options; otherwise
        // earlier copies would remain.
        minecraft.options.keyMappings.clear();
        mod = Example.load();
        minecraft.hitResult = new EntityHitResult(target);
        // The mapping is shared, so a test that lifts it presses it again before it ends.
        minecraft.options.keyAttack.setDown(true);
        minecraft.gameMode = new MultiPlayerGameMode();
        minecraft.player = player;
    }

    @After
    public void tearDown() {
        NeoForge.EVENT_BUS.unregister(mod);
    }

    @Test
    public void answersNoGameEventOnADedicatedServer() {
        // Drops setUp's client-side instance first, or it would answer the press; @After then
        // removes the server-side one.
        tearDown();
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        mod = Example.load();
        minecraft.keyPress(AutoAttackMod.toggleAttackKey);
        assertEquals(List.of(), messages);
    }

    @Test
    public void registersToggleKeysOnRAndT() {
        assertEquals(List.of(AutoAttackMod.toggleAttackKey, AutoAttackMod.toggleBowKey), minecraft.options.keyMappings);
    }

    @Test
    public void togglesAutoAttackWithR() {
        minecraft.keyPress(AutoAttackMod.toggleAttackKey);
        minecraft.keyPress(AutoAttackMod.toggleAttackKey);
        assertEquals(List.of("true §a[AutoAttack] §4DISABLED", "true §a[AutoAttack] §2ENABLED"), messages);
        minecraft.player = null;
        minecraft.keyPress(AutoAttackMod.toggleAttackKey);
        minecraft.player = player;
        // Five ticks make a full cooldown (5 / 5 = 1.0), so zero swings shows the press without a
        // player still turned auto-attack off.
        ticks(5);
        assertEquals(0, swings);
    }

    @Test
    public void togglesAutoBowWithT() {
        player.useItem = new ItemStack(new BowItem());
        minecraft.keyPress(AutoAttackMod.toggleBowKey);
        ticks(20);
        assertTrue(player.isUsingItem());
        minecraft.keyPress(AutoAttackMod.toggleBowKey);
        // Re-enabled at 21 ticks of draw, the bow goes on this tick, so a draw past 20 is released
        // as well.
        ticks(1);
        assertFalse(player.isUsingItem());
        assertEquals(List.of("true §b[AutoBow] §4DISABLED", "true §b[AutoBow] §2ENABLED"), messages);
    }

    @Test
    public void attacksOncePerFullCooldown() {
        // A fresh player's ticker starts at 0: ticks 1 to 4 give 0.2 to 0.8, tick 5 gives 1.0 and
        // an attack that resets it, so the next comes at tick 10.
        ticks(4);
        assertEquals(0, swings);
        ticks(5);
        assertEquals(1, swings);
        ticks(1);
        assertEquals(2, swings);
    }

    @Test
    public void releasesOnlyABowAtTwentyTicksOfDraw() {
        player.useItem = new ItemStack(new BowItem());
        ticks(19);
        assertTrue(player.isUsingItem());
        ticks(1);
        assertFalse(player.isUsingItem());
        // The release leaves the count at 20, so this item runs from 21 to 40 and stays held: only
        // a bow is let go.
        player.useItem = new ItemStack(new Item());
        ticks(20);
        assertTrue(player.isUsingItem());
    }

    @Test
    public void showsKeyHintsAtClientLoginOnly() {
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(player));
        assertEquals(List.of("false §a[AutoAttack] §2ENABLED §f- Press §eR §fto toggle auto-attack",
                "false §b[AutoBow] §2ENABLED §f- Press §eT §fto toggle auto-bow"), messages);
        // A player's level is client side by default; after a login in one that is not, the count
        // stays at 2.
        player.level = new Level(false);
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(player));
        assertEquals(2, messages.size());
    }

    @Test
    public void attacksOnlyWithKeyAndLiveTargetOutsideScreens() {
        // Five ticks behind a screen fill the cooldown, so each later tick would attack if
        // allowed; zero swings shows the key up, spectator, dead, unattackable and miss cases each
        // block.
        minecraft.screen = new Screen();
        ticks(5);
        minecraft.screen = null;
        minecraft.options.keyAttack.setDown(false);
        ticks(1);
        minecraft.options.keyAttack.setDown(true);
        player.spectator = true;
        ticks(1);
        player.spectator = false;
        target.alive = false;
        ticks(1);
        target.alive = true;
        target.attackable = false;
        ticks(1);
        target.attackable = true;
        minecraft.hitResult = new HitResult();
        ticks(1);
        assertEquals(0, swings);
        minecraft.hitResult = new EntityHitResult(target);
        ticks(1);
        assertEquals(1, swings);
    }
}

/*
 * Plays a short session against the stubs: load builds the mod on its own bus and posts key
 * registration there, then main logs in, holds attack, draws a bow and presses both toggles; the
 * tests reuse load and ticks.
 */
package com.example.autoattack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

/** Plays the host: loads the mod, then plays the game's events into it. */
public class Example {
    public static void main(String[] args) {
        load();
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.player = new LocalPlayer();
        minecraft.gameMode = new MultiPlayerGameMode();
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(minecraft.player));

        minecraft.hitResult = new EntityHitResult(new Entity());
        minecraft.options.keyAttack.setDown(true);
        // Twelve ticks with a five-tick cooldown give attacks at ticks 5 and 10, each at strength
        // 1.0.
        ticks(12);
        // Released so the bow phase has no attacks.
        minecraft.options.keyAttack.setDown(false);

        minecraft.player.useItem = new ItemStack(new BowItem());
        // Twenty-five ticks draw the bow to 20, where it is released; the last five draw nothing.
        ticks(25);

        minecraft.keyPress(AutoAttackMod.toggleAttackKey);
        minecraft.keyPress(AutoAttackMod.toggleBowKey);
    }

    static AutoAttackMod load() {
        // A new bus each load, so this registration reaches only this instance.
        IEventBus modEventBus = BusBuilder.builder().build();
        AutoAttackMod mod = new AutoAttackMod(modEventBus, new ModContainer());
        modEventBus.post(new RegisterKeyMappingsEvent());
        return mod;
    }

    static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            Minecraft.getInstance().tick();
        }
    }
}

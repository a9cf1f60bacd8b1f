// Stand-in for the loader's input event.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class InputEvent extends Event {
    public static class Key extends InputEvent {}
}

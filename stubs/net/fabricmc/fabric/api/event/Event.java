// Stand-in for Fabric API's net.fabricmc.fabric.api.event.Event, written from the mod's calls.
package net.fabricmc.fabric.api.event;

/** An event: listeners are kept in registration order; {@link #invoker()} calls them all. */
public abstract class Event<T> {
    protected volatile T invoker;

    public final T invoker() {
        return invoker;
    }

    public abstract void register(T listener);
}

package defpackage;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide event channel: each posted event goes to every listener registered at that moment.
 */
public class Tracker {

    public interface Listener {
        void onEvent(String event);
    }

    private static final Tracker instance = new Tracker();
    /**
     * A plain list: a listener registered twice gets each event twice, and unregister removes one
     * entry per call.
     */
    private final List<Listener> listeners = new ArrayList<>();

    public static Tracker getInstance() {
        return instance;
    }

    /**
     * Listeners registered during a post do not receive that event.
     */
    public void register(Listener listener) {
        listeners.add(listener);
    }

    public void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public void post(String event) {
        // A copy, so a listener may unregister itself while the event is delivered.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onEvent(event);
        }
    }
}

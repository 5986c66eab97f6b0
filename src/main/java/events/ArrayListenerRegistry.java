/*
 * Listener registry backed by an ArrayList that serves as its own lock. Adding, clearing and
 * dispatching all synchronize on that list, so registration never interleaves with a dispatch.
 */
package events;

import java.util.ArrayList;

public final class ArrayListenerRegistry<T> extends ListenerRegistry<T> {
    public final ArrayList listeners = new ArrayList();

    @Override
    public final void addListener(ActionListener<T> actionListener) {
        synchronized (this.listeners) {
            this.listeners.add(actionListener);
        }
    }

    @Override
    public final void clearListeners() {
        synchronized (this.listeners) {
            this.listeners.clear();
        }
    }

    @Override
    public final void onAction(T value) {
        synchronized (this.listeners) {
            // Listeners run in registration order while the lock is held, and the size is read
            // once before the loop.
            int size = listeners.size();
            int i = 0;
            while (i < size) {
                Object listener = listeners.get(i);
                i++;
                ((ActionListener) listener).onAction(value);
            }
        }
    }
}

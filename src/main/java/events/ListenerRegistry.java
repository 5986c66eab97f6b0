/*
 * Abstract action listener that can also register further listeners and clear them all.
 */
package events;

public abstract class ListenerRegistry<T> implements ActionListener<T> {
    public abstract void addListener(ActionListener<T> actionListener);

    public abstract void clearListeners();
}

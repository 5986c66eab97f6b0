/*
 * Callback interface that receives one typed value per action.
 */
package events;

public interface ActionListener<T> {
    void onAction(T value);
}

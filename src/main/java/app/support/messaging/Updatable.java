/*
 * Lets a view receive a new value of type T through update.
 */
package app.support.messaging;

public interface Updatable<T> {
    void update(T t);
}

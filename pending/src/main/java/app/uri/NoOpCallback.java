/*
 * Provides a Dispatcher.Callback that adds no behaviour of its own.
 */
package app.uri;

public final class NoOpCallback implements Dispatcher.Callback {
}

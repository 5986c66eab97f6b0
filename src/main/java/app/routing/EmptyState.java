/*
 * Declares a state base type with a single empty concrete variant.
 */
package app.routing;

public abstract class EmptyState {

    public static final class EmptyStateImpl extends EmptyState {
    }
}

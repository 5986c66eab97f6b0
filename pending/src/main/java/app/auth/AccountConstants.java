/*
 * Holds one shared integer constant, which the static initializer sets to zero.
 */
package app.auth;

public final class AccountConstants extends AccountBinder.Base {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}

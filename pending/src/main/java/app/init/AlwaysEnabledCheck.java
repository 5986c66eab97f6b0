/*
 * An enabled check that reports enabled every time, with no state.
 */
package app.init;

public final class AlwaysEnabledCheck implements EnabledCheck {
    @Override
    public final boolean isEnabled() {
        return true;
    }
}

/*
 * Static composition helpers: combine sums two ints with a value mapped by an external helper, and
 * rememberHolder creates and remembers an emitter.
 */
package app.wrappers;

import interaction.SimpleInteractionEmitter;

import androidx.compose.runtime.Composer;

public final class ComposeUtil {
    public static int combine(int value, int first, int second) {
        return com.google.android.gms.internal.play_billing.v3_2.w(value) + first + second;
    }

    /**
     * Always stores a fresh emitter, so callers invoke it only when the remembered slot is EMPTY.
     */
    public static SimpleInteractionEmitter rememberHolder(Composer composer) {
        SimpleInteractionEmitter value = new SimpleInteractionEmitter();
        composer.updateRememberedValue(value);
        return value;
    }
}

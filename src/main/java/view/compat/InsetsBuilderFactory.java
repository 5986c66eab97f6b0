/*
 * Returns a new, empty WindowInsets.Builder from the platform constructor.
 */
package view.compat;

import android.view.WindowInsets;

public final class InsetsBuilderFactory {
    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }
}

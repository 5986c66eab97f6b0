package view.compat;

import android.view.WindowInsetsController;

public final class SystemBarsHelper {
    /**
     * A flags value without bit 8 clears the light status bar look. Other bits are ignored.
     */
    public static void setSystemBarsAppearanceFlags(WindowInsetsController controller, int flags) {
        // 8 = APPEARANCE_LIGHT_STATUS_BARS, the only appearance bit changed here
        controller.setSystemBarsAppearance(flags, 8);
    }
}

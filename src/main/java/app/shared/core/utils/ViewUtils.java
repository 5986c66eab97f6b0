package app.shared.core.utils;

import android.widget.Button;

/** The view helpers under the names the other version's purchase screen calls. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The Russian word for the given number of months. */
    public static String formatMonthsRu(int count) {
        return com.weldalio.android.utils.ViewUtils.getMonthsText(count);
    }

    /** The continue button's pulse. */
    public static void styleButton(Button button) {
        com.weldalio.android.utils.ViewUtils.setupButton(button);
    }
}

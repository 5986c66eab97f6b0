package app.support.messaging;

import android.view.View;

/**
 * CellStyler sets this as the click listener for file cells; it keeps that cell's data.
 */
final public class PlaceholderClickListener implements View.OnClickListener {
    public final FileCellData item;

    public PlaceholderClickListener(FileCellData item) {
        this.item = item;
    }

    public final void onClick(View view) {
        // No action is wired for file cells; the click always fails.
        throw new NullPointerException();
    }
}

/*
 * Styles message cells: applyCellBackground gives file cells a fixed drawable and every other item
 * the end-user drawable tinted with the theme's primary colour, and applyCellClickListener
 * attaches a click listener to file cells only.
 */
package app.support.messaging;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.weldalio.android.R;

import logging.Logger;
import utils.UiColors;

final public class CellStyler {
    public static void applyCellBackground(CatalogueArgs item, View view) {
        if (item instanceof FileCellData) {

            view.setBackgroundResource(R.drawable.zui_background_cell_file);
            return;
        }
        Drawable background = view.getContext().getDrawable(R.drawable.zui_background_end_user_cell);
        if (background != null) {
            int colorInt = UiColors.resolveThemeColor(R.attr.colorPrimary, view.getContext(), R.color.zui_color_primary);
            // SRC_ATOP keeps the drawable's alpha shape and paints the primary colour over its
            // opaque pixels, so the cell outline stays while its colour follows the theme.
            background.setColorFilter(new PorterDuffColorFilter(colorInt, PorterDuff.Mode.SRC_ATOP));
            view.setBackground(background);
        } else {
            Logger.log("Failed to set background, resource R.drawable.zui_background_end_user_cell could not be found");
        }
    }

    public static void applyCellClickListener(LinearLayout layout, CatalogueArgs item) {
        // Image cells return before the file check and keep whatever listener they already have;
        // items of any other type also get no listener here.
        if (item instanceof ImageCellData) {
            return;
        }
        if (item instanceof FileCellData) {
            FileCellData fileCellData = (FileCellData) item;
            layout.setOnClickListener(new PlaceholderClickListener(fileCellData));
        }
    }
}

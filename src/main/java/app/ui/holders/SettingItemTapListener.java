/*
 * Runs the stored function with the setting item on every click of the attached view, whichever
 * view that is.
 */
package app.ui.holders;

import android.view.View;

import com.weldalio.android.models.domain.SettingItem;

import kotlin.jvm.functions.Function1;

public final class SettingItemTapListener implements View.OnClickListener {
    public final Function1 callback;
    public final SettingItem item;

    public SettingItemTapListener(SettingItem settingItem, Function1 function1) {
        this.callback = function1;
        this.item = settingItem;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke(this.item);
    }
}

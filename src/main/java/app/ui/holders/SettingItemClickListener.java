/*
 * Invokes a caller-supplied one-argument function with the setting item captured at construction
 * whenever the view is clicked; the constructor takes the item first.
 */
package app.ui.holders;

import android.view.View;

import com.weldalio.android.models.domain.SettingItem;

import kotlin.jvm.functions.Function1;

public final class SettingItemClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final SettingItem item;

    public SettingItemClickListener(SettingItem settingItem, Function1 function1) {
        this.callback = function1;
        this.item = settingItem;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke(this.item);
    }
}

/*
 * Hands the captured SettingItem to the Function1 callback on each click. The callback is passed
 * second in the constructor but stored in the first field.
 */
package app.ui.holders;

import android.view.View;

import com.weldalio.android.models.domain.SettingItem;

import kotlin.jvm.functions.Function1;

public final class SettingItemSelectListener implements View.OnClickListener {
    public final Function1 callback;
    public final SettingItem item;

    public SettingItemSelectListener(SettingItem settingItem, Function1 function1) {
        this.callback = function1;
        this.item = settingItem;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke(this.item);
    }
}

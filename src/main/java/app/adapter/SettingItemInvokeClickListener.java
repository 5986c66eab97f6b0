/*
 * On tap, hands the bound settings item to the callback returned by the settings adapter's
 * getOnSettingClickListener.
 */
package app.adapter;

import android.view.View;

import com.weldalio.android.models.domain.SettingItem;

public final class SettingItemInvokeClickListener implements View.OnClickListener {
    public final SettingsAdapter2 owner;
    public final SettingItem item;

    public SettingItemInvokeClickListener(SettingsAdapter2 settingsAdapter2, SettingItem settingItem) {
        this.owner = settingsAdapter2;
        this.item = settingItem;
    }

    @Override
    public final void onClick(View view) {
        // The getter is called on every click, so the callback the adapter holds at that moment is
        // used.
        this.owner.getOnSettingClickListener().invoke(this.item);
    }
}

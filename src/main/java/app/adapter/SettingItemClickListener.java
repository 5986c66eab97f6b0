/*
 * Passes the settings item bound at construction to the settings adapter's onSettingClick callback
 * when the view is tapped.
 */
package app.adapter;

import android.view.View;

import com.weldalio.android.models.domain.SettingItem;

public final class SettingItemClickListener implements View.OnClickListener {
    public final SettingsAdapter owner;
    public final SettingItem item;

    public SettingItemClickListener(SettingsAdapter settingsAdapter, SettingItem settingItem) {
        this.owner = settingsAdapter;
        this.item = settingItem;
    }

    @Override
    public final void onClick(View view) {
        // The callback field is read from the adapter at tap time.
        this.owner.onSettingClick.invoke(this.item);
    }
}

/*
 * Hands the health care item bound at construction to the callback returned by the adapter's
 * getHealthCareClickListener on each tap.
 */
package app.adapter;

import android.view.View;

import com.weldalio.android.models.domain.HealthCareItem;

public final class HealthCareClickListener implements View.OnClickListener {
    public final HealthCareAdapter2 owner;
    public final HealthCareItem item;

    public HealthCareClickListener(HealthCareAdapter2 healthCareAdapter2, HealthCareItem healthCareItem) {
        this.owner = healthCareAdapter2;
        this.item = healthCareItem;
    }

    @Override
    public final void onClick(View view) {
        // The getter runs on every click, so whichever callback the adapter holds at tap time is
        // used.
        this.owner.getHealthCareClickListener().invoke(this.item);
    }
}

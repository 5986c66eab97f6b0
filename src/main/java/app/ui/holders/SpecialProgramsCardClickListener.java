/*
 * Passes the captured special programs item to an ExploreActionHandler, stored as a plain
 * Function1, when the view is clicked. The clicked view itself is not used, and any result the
 * handler returns is discarded.
 */
package app.ui.holders;

import android.view.View;

import app.paywall2.ExploreActionHandler;

import com.weldalio.android.models.domain.SpecialProgramsContentItem;

import kotlin.jvm.functions.Function1;

public final class SpecialProgramsCardClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final SpecialProgramsContentItem item;

    public SpecialProgramsCardClickListener(ExploreActionHandler exploreActionHandler, SpecialProgramsContentItem specialProgramsContentItem) {
        this.callback = exploreActionHandler;
        this.item = specialProgramsContentItem;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke(this.item);
    }
}

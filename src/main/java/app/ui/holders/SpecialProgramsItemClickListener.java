/*
 * Runs the ExploreActionHandler, held as a Function1, with the SpecialProgramsContentItem bound in
 * the constructor on every click. The handler's return value is ignored and the view is not read.
 */
package app.ui.holders;

import android.view.View;

import app.paywall2.ExploreActionHandler;

import com.weldalio.android.models.domain.SpecialProgramsContentItem;

import kotlin.jvm.functions.Function1;

public final class SpecialProgramsItemClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final SpecialProgramsContentItem item;

    public SpecialProgramsItemClickListener(ExploreActionHandler exploreActionHandler, SpecialProgramsContentItem specialProgramsContentItem) {
        this.callback = exploreActionHandler;
        this.item = specialProgramsContentItem;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke(this.item);
    }
}

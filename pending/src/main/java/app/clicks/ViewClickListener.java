/*
 * Click listener that picks its action from an integer kind. Kind 0 treats the target as a
 * HealthCareDetailFragment and pops the current screen through its pop-screen interactor. Any
 * other kind passes the target, cast to VideoTypeViewHolder, and the clicked view to
 * VideoTypeViewHolder.handleClick.
 */
package app.clicks;

import android.view.View;

import app.interactors.ScreenNavigator;

import com.weldalio.android.presentation.view.adapter.viewholders.VideoTypeViewHolder;
import com.weldalio.android.presentation.view.fragments.healthcaredetail.HealthCareDetailFragment;

import kotlin.reflect.KProperty;

public final class ViewClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target is cast only when clicked, so a target that does not match its kind fails
        // with ClassCastException here, not at construction.
        switch (this.kind) {
            case 0:
                KProperty<Object>[] properties = HealthCareDetailFragment.delegatedProperties;
                ((HealthCareDetailFragment) this.target).getPopScreenInteractor().popScreen();
                return;
            default:
                VideoTypeViewHolder.handleClick((VideoTypeViewHolder) this.target, view);
                return;
        }
    }
}

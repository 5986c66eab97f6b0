/*
 * Back button for the puppy FAQ screen: a click asks the fragment's pop-screen interactor to close
 * the current screen and does nothing else.
 */
package app.listeners;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.PuppyFAQFragment;


public final class PuppyFaqBackListener implements View.OnClickListener {
    public final PuppyFAQFragment fragment;

    public PuppyFaqBackListener(PuppyFAQFragment puppyFAQFragment) {
        this.fragment = puppyFAQFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.getPopScreenInteractor().popScreen();
    }
}

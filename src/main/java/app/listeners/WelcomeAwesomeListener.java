/*
 * Button handler on the welcome screen that sends an analytics event tagged with the course key
 * for the stored course type, then closes the screen through the pop-screen interactor.
 */
package app.listeners;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.WelcomeFragment;

import app.helpers.AppUtils;
import app.interactors.ScreenNavigator;
import kotlin.Pair;

public final class WelcomeAwesomeListener implements View.OnClickListener {
    public final WelcomeFragment fragment;

    public WelcomeAwesomeListener(WelcomeFragment welcomeFragment) {
        this.fragment = welcomeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WelcomeFragment welcomeFragment = this.fragment;
        // The course type is read from preferences at click time, so the key follows the current
        // stored value.
        welcomeFragment.getAnalytics().trackEvent("click_welcomeLetter_awesome", kotlin.collections.MapsKt.mapOf(new Pair("course", AppUtils.getCourseKey(welcomeFragment.getPrefs().getCourseType()))));
        welcomeFragment.getPopScreenInteractor().popScreen();
    }
}

/*
 * Close button handler for the VpnFragment screen: it logs the close action to analytics first and
 * then pops the current screen, so the event is recorded before the screen is closed.
 */
package app.listeners;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.VpnFragment;

import app.interactors.ScreenNavigator;

public final class VpnCloseListener implements View.OnClickListener {
    public final VpnFragment fragment;

    public VpnCloseListener(VpnFragment vpnFragment) {
        this.fragment = vpnFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VpnFragment vpnFragment = this.fragment;
        vpnFragment.getAnalytics().trackAction("click_leaveReview_close");
        vpnFragment.getPopScreenInteractor().popScreen();
    }
}

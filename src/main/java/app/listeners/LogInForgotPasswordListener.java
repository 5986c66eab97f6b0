/*
 * Logs the forgot-password tap, then opens the password reset address in whatever app handles VIEW
 * intents. The address comes from the login fragment, is parsed into a Uri and is started from the
 * fragment.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.weldalio.android.presentation.view.fragments.LogInFragment;

import kotlin.reflect.KProperty;

public final class LogInForgotPasswordListener implements View.OnClickListener {
    public final LogInFragment fragment;

    public LogInForgotPasswordListener(LogInFragment logInFragment) {
        this.fragment = logInFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = LogInFragment.viewBindingProperties;
        LogInFragment logInFragment = this.fragment;
        logInFragment.getAnalytics().trackAction("click_login_forgot");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(logInFragment.getForgotPasswordUrl()));
        try {
            logInFragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(LogInFragment.class.getName(), e.getMessage(), e);
        }
    }
}

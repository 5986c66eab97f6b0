/*
 * Back button handler for the contact-us screen: each click asks the fragment's pop-screen
 * interactor to remove the current screen, with no analytics or checks before it.
 */
package app.listeners;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.ContactUsFragment;

import app.interactors.ScreenNavigator;
import kotlin.reflect.KProperty;

public final class ContactUsBackListener implements View.OnClickListener {
    public final ContactUsFragment fragment;

    public ContactUsBackListener(ContactUsFragment contactUsFragment) {
        this.fragment = contactUsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = ContactUsFragment.viewBindingProperties;
        this.fragment.getPopScreenInteractor().popScreen();
    }
}

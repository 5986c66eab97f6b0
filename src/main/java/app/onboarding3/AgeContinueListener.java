/*
 * Handles the continue button on the age screen. It reads a months value and a years value from
 * the two pickers. It sets the parent type to "adult" or "puppy" from these values, stores a
 * deadline that it derives from the current date, and opens the next screen.
 */
package app.onboarding3;

import android.view.View;

import app.binding.NumberPickerBinding;
import app.interactors.ScreenNavigator;

import com.weldalio.android.presentation.view.fragments.onboarding.AgeFragment;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class AgeContinueListener implements View.OnClickListener {
    public final AgeFragment fragment;
    public final NumberPickerBinding v;

    public AgeContinueListener(final AgeFragment fragment, final NumberPickerBinding v) {
        this.fragment = fragment;
        this.v = v;
    }

    @Override
    public final void onClick(final View view) {
        this.fragment.getPrefs().setMaxItems(0);
        final Calendar instance = Calendar.getInstance();
        final int value = this.v.secondPicker.getValue();
        final int i = instance.get(1);

        // Calendar field 1 is YEAR, so n is the current year minus the years picker.
        final int n = i - value;

        final int value2 = this.v.firstPicker.getValue();
        // Calendar field 2 is MONTH, counted from 0, so n2 can be negative; the lenient
        // GregorianCalendar then rolls it back into the previous year.
        final int n2 = instance.get(2) - value2;

        // Any nonzero years value means "adult"; with zero years, a months value above 10 also
        // means "adult", and 10 or less means "puppy".
        if (value > 0) {
            this.fragment.getPrefs().setDogParentType("adult");
        }

        else if (value2 > 10) {
            this.fragment.getPrefs().setDogParentType("adult");
        }

        else {
            this.fragment.getPrefs().setDogParentType("puppy");
        }

        // The deadline is the first day of the computed month, in the default time zone. For
        // example, with a current month index of 2, years 1 and months 4, n2 = -2, which rolls to
        // month index 10 of the year n - 1.
        final Calendar instance2 = new GregorianCalendar(n, n2, 1);

        this.fragment.getPrefs().setDeadline(instance2.getTimeInMillis());

        this.fragment.getPopScreenInteractor().openScreen(null, false);
    }
}

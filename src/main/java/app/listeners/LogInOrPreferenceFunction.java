/*
 * Single function type serving two callers, chosen by the kind number. Kind 0 reacts to a login
 * result on the login screen. Any other kind maps an adapter position to a preference item through
 * the lookup's stored function. The target is held as a plain Object and cast for each kind, so
 * the kind and the target must be passed as a matching pair.
 */
package app.listeners;

import com.weldalio.android.models.domain.PreferenceItem;
import com.weldalio.android.presentation.view.fragments.LogInFragment;
import com.weldalio.android.presentation.view.fragments.lorlaren.PreferenceAdapter;

import app.interactors.ScreenNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class LogInOrPreferenceFunction implements Function1 {
    public final int kind;
    public final Object target;

    public LogInOrPreferenceFunction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                LogInFragment logInFragment = (LogInFragment) obj2;
                Boolean bool = (Boolean) obj;
                KProperty<Object>[] kPropertyArr = LogInFragment.viewBindingProperties;
                // A true result closes the login screen. False keeps it open and shows the error
                // text (0 is View.VISIBLE), and nothing here hides that text again.
                if (bool.booleanValue()) {
                    logInFragment.getPopScreenInteractor().popScreen();
                    return unit;
                }
                logInFragment.getBinding().tvError.setVisibility(0);
                return unit;
            default:
                PreferenceAdapter.PreferenceItemDetailsLookup preferenceItemDetailsLookup = (PreferenceAdapter.PreferenceItemDetailsLookup) obj2;
                Integer num = (Integer) obj;
                int intValue = num.intValue();
                return (PreferenceItem) preferenceItemDetailsLookup.function.invoke(Integer.valueOf(intValue));
        }
    }
}

/*
 * Zero-argument function whose result depends on an integer kind and on a target cast to match it.
 * Kind 0 builds a CardStackLayoutManager from a QuizzesQuestionsFragment's context, with the
 * fragment as second argument. Kind 1 returns the StateValue held by a MutableState. Any other
 * kind compiles the UserPreferences pattern into a Regex.
 */
package app.quizzes;

import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesQuestionsFragment;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;

import errors.Errors;
import exceptions.UnexpectedStateException;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.text.Regex;

import app.analytics.UserPreferences;
import state.MutableState;
import values.StateValue;

public final class QuizzesQuestionsSupplier implements Function0 {
    public final int kind;

    public final Object target;

    public QuizzesQuestionsSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.target;
        boolean missing = true;
        switch (kind) {
            case 0:
                QuizzesQuestionsFragment quizzesQuestionsFragment = (QuizzesQuestionsFragment) obj;
                KProperty<Object>[] properties = QuizzesQuestionsFragment.delegatedProperties;
                // requireContext throws when the fragment has no context, so this kind must be
                // invoked while the fragment is attached.
                return new CardStackLayoutManager(quizzesQuestionsFragment.requireContext(), quizzesQuestionsFragment);
            case 1:
                StateValue stateValue = (StateValue) ((MutableState) obj).getValue();
                if (stateValue != null) {
                    return stateValue;
                }
                // A null state value is treated as an error: Errors.illegalState is called and
                // UnexpectedStateException is thrown, so kind 1 never returns null.
                Errors.illegalState("Required value was null.");
                throw new UnexpectedStateException(0);
            default:
                String str = ((UserPreferences) obj).pattern;
                if (str != null) {
                    missing = false;
                }
                // A null pattern gives a null result instead of a Regex, so callers of this kind
                // must handle null.
                if (missing) {
                    return null;
                }
                return new Regex(str);
        }
    }
}

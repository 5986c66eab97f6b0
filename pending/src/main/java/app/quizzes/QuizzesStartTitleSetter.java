/*
 * One-argument function that casts its argument to String, sets it as the text of the title view
 * in the fragment's current binding, and returns Unit. An argument of another type throws
 * ClassCastException.
 */
package app.quizzes;

import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesStartFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class QuizzesStartTitleSetter implements Function1 {
    public final QuizzesStartFragment fragment;

    public QuizzesStartTitleSetter(QuizzesStartFragment quizzesStartFragment) {
        this.fragment = quizzesStartFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        KProperty<Object>[] properties = QuizzesStartFragment.delegatedProperties;
        this.fragment.getBinding().title.setText(str);
        return Unit.INSTANCE;
    }
}

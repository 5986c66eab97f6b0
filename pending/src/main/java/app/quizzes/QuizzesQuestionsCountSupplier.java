/*
 * Zero-argument function that returns, boxed as an Integer, the number of questions in the quiz.
 * It reads the quiz from the fragment's lazyHolder value, cast to QuizzesQuestionsScreenData.
 */
package app.quizzes;

import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesQuestionsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class QuizzesQuestionsCountSupplier implements Function0 {
    public final QuizzesQuestionsFragment fragment;

    public QuizzesQuestionsCountSupplier(QuizzesQuestionsFragment quizzesQuestionsFragment) {
        this.fragment = quizzesQuestionsFragment;
    }

    @Override
    public final Object invoke() {
        KProperty<Object>[] properties = QuizzesQuestionsFragment.delegatedProperties;
        return Integer.valueOf(((QuizzesQuestionsScreenData) this.fragment.lazyHolder.getValue()).quiz.questions.size());
    }
}

/*
 * Provider whose get builds a new QuizzesStartViewModel on every call. It passes the fragment's
 * lazyValue value, cast to QuizStartScreenData, together with the fragment's router, pop-screen
 * interactor and analytics.
 */
package app.quizzes;

import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesStartFragment;

import app.provider.ObjectProvider;
public final class QuizzesStartProvider implements ObjectProvider {
    public final QuizzesStartFragment fragment;

    public QuizzesStartProvider(QuizzesStartFragment quizzesStartFragment) {
        this.fragment = quizzesStartFragment;
    }

    @Override
    public final Object get() {
        QuizzesStartFragment quizzesStartFragment = this.fragment;
        return new QuizzesStartViewModel((QuizStartScreenData) quizzesStartFragment.lazyValue.getValue(), quizzesStartFragment.getRouter(), quizzesStartFragment.getPopScreenInteractor(), quizzesStartFragment.getAnalytics());
    }
}

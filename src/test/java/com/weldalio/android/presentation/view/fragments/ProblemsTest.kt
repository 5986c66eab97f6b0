package com.weldalio.android.presentation.view.fragments

import android.widget.TextView
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.LearnStart.screen
import com.weldalio.android.presentation.view.fragments.LearnStart.tap
import com.weldalio.android.presentation.view.fragments.LearnStart.views
import com.weldalio.android.presentation.view.fragments.article.ArticleFragment
import com.weldalio.android.presentation.view.fragments.articlefaq.ArticleFaqFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Problems from the tabs: the list, and a problem's article whose body ships in res/raw. */
@RunWith(RobolectricTestRunner::class)
class ProblemsTest {

    @Test
    fun aProblemOpensItsArticle() {
        val activity = LearnStart.tabs()
        LearnStart.open(activity, OnboardingStep.PROBLEM_LIST)
        val list = screen(activity) as ProblemListFragment
        tap(list.viewBinding.problems.findViewHolderForAdapterPosition(0)!!.itemView)

        val article = screen(activity) as ArticleFragment
        val texts = views(article.viewBinding.article).filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(texts.toString(), texts.any { "Stop when the leash gets tight." in it })
    }

    @Test
    fun aTrainerFaqQuestionOpensItsAnswer() {
        val activity = LearnStart.tabs()
        LearnStart.open(activity, OnboardingStep.DOG_TRAINER_FAQ)
        val faq = screen(activity) as DogTrainerFaqFragment
        tap(faq.viewBinding.faqList.findViewHolderForAdapterPosition(0)!!.itemView)

        val answer = screen(activity) as ArticleFaqFragment
        val texts = views(answer.viewBinding.article).filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(texts.toString(), texts.any { "Small, soft treats" in it })
    }
}

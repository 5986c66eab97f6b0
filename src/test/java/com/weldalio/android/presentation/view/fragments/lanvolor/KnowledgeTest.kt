package com.weldalio.android.presentation.view.fragments.lanvolor

import android.widget.TextView
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.LearnStart
import com.weldalio.android.presentation.view.fragments.LearnStart.screen
import com.weldalio.android.presentation.view.fragments.LearnStart.tap
import com.weldalio.android.presentation.view.fragments.LearnStart.views
import com.weldalio.android.presentation.view.fragments.PuppyFAQFragment
import com.weldalio.android.presentation.view.fragments.article.ArticleFragment
import com.weldalio.android.presentation.view.fragments.zenmenix.ZenmeNixFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Dog knowledge from the tabs: its puppy FAQ and its behaviour problems, each opening an article whose body ships in res/raw. */
@RunWith(RobolectricTestRunner::class)
class KnowledgeTest {

    @Test
    fun thePuppyFaqOpensAnArticleReadFromRaw() {
        val activity = LearnStart.tabs()
        LearnStart.open(activity, OnboardingStep.DOG_KNOWLEDGE)
        val knowledge = screen(activity) as LanvoLorFragment
        tap(knowledge.viewBinding.secondText)

        val faq = screen(activity) as PuppyFAQFragment
        tap(faq.viewBinding.problemsFirstWeek.getChildAt(0))

        val article = screen(activity) as ArticleFragment
        val texts = views(article.viewBinding.article).filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(texts.toString(), texts.any { "Start house training from the first day." in it })
    }

    @Test
    fun theBehaviourProblemsOpenAnArticleReadFromRaw() {
        val activity = LearnStart.tabs()
        LearnStart.open(activity, OnboardingStep.DOG_KNOWLEDGE)
        tap((screen(activity) as LanvoLorFragment).viewBinding.firstText)

        val problems = screen(activity) as ZenmeNixFragment
        tap(problems.viewBinding.problemsList.findViewHolderForAdapterPosition(0)!!.itemView)

        val article = screen(activity) as ArticleFragment
        val texts = views(article.viewBinding.article).filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(texts.toString(), texts.any { "Stop when the leash gets tight." in it })
    }
}

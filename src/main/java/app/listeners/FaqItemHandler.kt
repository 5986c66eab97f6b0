/*
 * Runs one of two callbacks chosen by kind. Kind 0 opens the FAQ article screen for a tapped
 * ProblemItem. Any other kind forwards a String to the host delegate's onValueChanged. Targets and
 * arguments are cast per kind.
 */
package app.listeners

import app.article.ArticleScreenData
import app.callbacks.ValueCallbackHost
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.ProblemItem
import com.weldalio.android.presentation.view.fragments.DogTrainerFaqFragment

class FaqItemHandler(
    val kind: Int,
    val target: Any
) : Function1<Any?, Unit>  {

    override fun invoke(p1: Any?): Unit {

        return when (kind) {
            0 -> {
                val fragment = target as DogTrainerFaqFragment
                val problemItem = p1 as ProblemItem

                // The ProblemItem goes in unchanged as the article detail, so the opened screen
                // shows the tapped entry.
                val screenData = ArticleScreenData(articleDetail = problemItem)
                fragment.pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.ARTICLE_FAQ,
                    screenData
                )

                Unit
            }
            else -> {
                val host = target as ValueCallbackHost
                val value = p1 as String
                host.delegate.onValueChanged(value)
                Unit
            }
        }
    }
}

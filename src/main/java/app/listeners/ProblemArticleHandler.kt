/*
 * Opens the ARTICLE step for a tapped ProblemItem, wrapping the item as articleDetail. No
 * analytics are sent and no list state is saved, unlike the training handlers.
 */
package app.listeners

import app.article.ArticleScreenData
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.ProblemItem
import com.weldalio.android.presentation.view.fragments.ProblemListFragment

class ProblemArticleHandler(private val fragment: ProblemListFragment) : Function1<ProblemItem, Unit> {
    override fun invoke(item: ProblemItem) {
        fragment
                .pushScreenInteractor
                .openScreenWithAnimation(
                        OnboardingStep.ARTICLE,
                        ArticleScreenData(articleDetail = item)
                )
    }
}

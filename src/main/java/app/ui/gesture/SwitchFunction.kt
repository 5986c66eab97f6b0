package app.ui.gesture

import app.article.ArticleScreenData
import com.weldalio.android.models.domain.ProblemItem
import com.weldalio.android.presentation.view.fragments.zenmenix.ZenmeNixFragment
import app.navigation.OnboardingStep as Screen

/**
 * Handles an article click in the fragment. (The kind merged in from the UI library's own
 * lambdas, which merged child semantics into a parent node, is not the app's and is left out.)
 */
public class SwitchFunction(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return when (kind) {
            else -> {
                val self = target as ZenmeNixFragment
                val item = item as ProblemItem
                self.analytics.logEvent(
                    "click_article",
                    mapOf("source" to "behaviourProblems_FAQs", "article_name" to item.header)
                )
                // Uses the same source string as the analytics event above, so both report one
                // origin.
                self.pushScreenInteractor.openScreen(Screen.ARTICLE, ArticleScreenData(articleDetail = item, sourceName = "behaviourProblems_FAQs"))
                Unit
            }
        }
    }
}

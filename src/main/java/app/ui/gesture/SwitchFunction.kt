package app.ui.gesture

import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import article.ArticleArgs
import com.weldalio.android.models.domain.ProblemItem
import com.weldalio.android.presentation.view.fragments.zenmenix.ZenmeNixFragment
import navigation.navigate
import app.navigation.OnboardingStep as Screen

/**
 * Kind 0 merges child semantics into a parent node; every other kind handles an article click in
 * the fragment.
 */
public class SwitchFunction(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return when (kind) {
            0 -> {
                val receiver = target as SemanticsPropertyReceiver
                val parent = item as ParentSemanticsNode
                parent.isChildAttached = true
                parent.childSemantics.invoke(receiver)
                parent.invalidateSemantics()
                // Returning false stops the ancestor traversal, so only the nearest parent is
                // updated.
                false
            }
            else -> {
                val self = target as ZenmeNixFragment
                val item = item as ProblemItem
                self.analytics().logEvent(
                    "click_article",
                    mapOf("source" to "behaviourProblems_FAQs", "article_name" to item.name)
                )
                // Uses the same source string as the analytics event above, so both report one
                // origin.
                navigate(self.navigator(), Screen.ARTICLE, ArticleArgs(item, "behaviourProblems_FAQs", 5))
                Unit
            }
        }
    }
}

package app.article

import android.view.View
import com.weldalio.android.presentation.view.fragments.article.ArticleFragment

/**
 * clickType 0: the article's header frame closes the article (target is the ArticleFragment).
 */
class MultiClickListener(val clickType: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> (target as ArticleFragment).viewModel.closeArticle()
            // The start screen handles its login button itself, and nothing builds the zendesk
            // request case.
            else -> throw IllegalArgumentException("MultiClickListener has no click type $clickType")
        }
    }
}

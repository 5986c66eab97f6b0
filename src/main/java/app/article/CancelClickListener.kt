package app.article

import android.view.View
import com.weldalio.android.presentation.view.fragments.article.ArticleFragment

/** The article's close button (redesign header) closes the article. */
class CancelClickListener(private val fragment: ArticleFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.closeArticle()
    }
}

package app.article

import android.view.View
import com.weldalio.android.presentation.view.fragments.article.ArticleFragment

/** The article's back arrow closes the article, as a back press does. */
class BackClickListener(private val fragment: ArticleFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.closeArticle()
    }
}

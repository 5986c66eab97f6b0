package app.article

import androidx.lifecycle.Observer
import com.weldalio.android.presentation.view.fragments.article.ArticleFragment

/** Kind 4: each published article is shown by the article screen (or its FAQ variant). */
class ArticleDataAction(val kind: Int, val fragment: ArticleFragment) : Observer<ArticleData?> {
    override fun onChanged(value: ArticleData?) {
        value?.let { fragment.showArticle(it) }
    }
}

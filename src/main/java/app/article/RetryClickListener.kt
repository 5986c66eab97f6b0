package app.article

import android.view.View
import com.weldalio.android.presentation.view.fragments.article.ArticleFragment

/** Kind 0: the no-internet panel's retry button hides the panel again. */
class RetryClickListener(private val fragment: ArticleFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.networkErrorState.value = false
    }
}

package app.article

import android.view.View
import androidx.lifecycle.Observer
import com.weldalio.android.presentation.view.fragments.article.ArticleFragment

/** Kind 3: the article's no-internet panel shows while the network error state is true. */
class FragmentStateHandler(val fragment: ArticleFragment, val kind: Int) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        fragment.viewBinding.internetError.root.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}

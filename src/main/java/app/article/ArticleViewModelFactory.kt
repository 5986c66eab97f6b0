/*
 * Builds an ArticleViewModel from the fragment's screen data and collaborators, with the
 * fragment's presenter serving as the NetworkMonitor.
 */
package app.article

import com.weldalio.android.presentation.view.fragments.article.ArticleFragment
import app.provider.ObjectProvider
class ArticleViewModelFactory(
    val fragment: ArticleFragment
) : ObjectProvider<ArticleViewModel> {
    override fun get() = ArticleViewModel(
        fragment.articleScreenData,
        fragment.presenter,
        fragment.pushScreenInteractor,
        fragment.popScreenInteractor,
        fragment.analytics
    )
}

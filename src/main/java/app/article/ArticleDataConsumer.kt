/*
 * Has the view model publish its article data when accepted.
 */
package app.article

import androidx.core.util.Consumer

class ArticleDataConsumer : Consumer<ArticleViewModel> {
    override fun accept(viewModel: ArticleViewModel) {
        viewModel.publishArticleData()
    }
}

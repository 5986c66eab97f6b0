/*
 * Casts each accepted object to ArticleScreenViewModel and calls its publishArticleData.
 */
package app.article2

import androidx.core.util.Consumer

class ArticleScreenConsumer : Consumer<Any> {
    override fun accept(viewModel: Any) {
        (viewModel as ArticleScreenViewModel).publishArticleData()
    }
}

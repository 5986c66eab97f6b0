package app.article2

import r4.a_2

/**
 * Throws ClassCastException unless handed an ArticleScreenViewModel, then publishes its data.
 */
class ArticleScreenConsumer : a_2<Any> {
    override fun accept(viewModel: Any) {
        (viewModel as ArticleScreenViewModel).publishArticleData()
    }
}

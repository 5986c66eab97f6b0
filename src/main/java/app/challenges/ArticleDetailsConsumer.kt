package app.challenges

import androidx.core.util.Consumer

/** A new program-article view model loads the article's content items at once. */
class ArticleDetailsConsumer : Consumer<ProgramArticleDetailsViewModel> {
    override fun accept(viewModel: ProgramArticleDetailsViewModel) {
        viewModel.doWork { ProgramArticleLoadDataCoroutine(viewModel)() }
    }
}

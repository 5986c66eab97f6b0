/*
 * Runs the article screen with a different list adapter and view model. It inherits onViewCreated,
 * so the observers, click listeners and back handling come from ArticleFragment. It overrides only
 * how the list and the view model are built.
 */
package com.weldalio.android.presentation.view.fragments.articlefaq

import app.adapter.ProblemHeaderAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.article2.ArticleFragmentHandler
import app.article2.ArticleScreenConsumer
import app.article2.ArticleScreenViewModel
import app.article.ArticleData
import com.weldalio.android.presentation.view.fragments.article.ArticleFragment
import app.article.FaqItemAction
import app.listeners.ChallengesTabConfigurator
import app.base.ViewModelFactory

class ArticleFaqFragment : ArticleFragment() {

    /**
     * Keeps the base order, with the layout manager first and then the scroll restore, but fills
     * the list through ProblemHeaderAdapter with an item action and a handler.
     */
    override fun showArticle(articleData: ArticleData) = with(viewBinding) {
        with(article) {
            layoutManager = LinearLayoutManager(context)
            recyclerState?.let {
                article.layoutManager?.onRestoreInstanceState(it)
            }
            setHasFixedSize(true)
            adapter = ProblemHeaderAdapter(
                articleData.problemItem,
                FaqItemAction(1, this@ArticleFaqFragment),
                articleData.data,
                ArticleFragmentHandler(0, this@ArticleFaqFragment, this)
            )
        }
    }

    override fun initViewModel() {
        // Stored in the inherited field, so the base observers and back handling use this view
        // model.
        super.viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                { ChallengesTabConfigurator(this).get() as ArticleScreenViewModel },
                ArticleScreenConsumer()
            )
        )[ArticleScreenViewModel::class.java]
    }

    companion object {
        const val startIndex = 0
    }
}

/*
 * Shows an article as a scrolling list on a screen with cancel, back and retry controls, for a
 * subclass to reuse or adapt. onViewCreated first creates the view model through the overridable
 * initViewModel, then observes its article, title and network-error data with handlers built
 * around this fragment. showArticle builds the list from an ArticleData, restoring any saved
 * scroll state. The view model also follows the fragment's lifecycle from view creation until
 * onDestroyView.
 */
package com.weldalio.android.presentation.view.fragments.article

import app.adapter.ArticleAdapter
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.ArticleData
import app.article.ArticleDataConsumer
import app.article.ArticleViewModel
import app.article.ArticleViewModelFactory
import app.article.BackClickListener
import app.article.CancelClickListener
import app.article.RetryClickListener
import app.article.ArticleScreenData
import app.article.ScrollStateSaver
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.ArticleFragmentBinding
import app.di.ServiceProvider
import app.article.ArticleDataAction
import app.analytics.NetworkMonitor
import app.listeners.BaseScreenFragment
import app.article.FragmentStateHandler
import app.onboarding2.FragmentUpdateAction
import app.base.ViewModelFactory

open class ArticleFragment : BaseScreenFragment(R.layout.article_fragment) {

    /**
     * Bound to the fragment's view, so it is only usable while that view exists.
     */
    val viewBinding: ArticleFragmentBinding by viewBinding(ArticleFragmentBinding::bind)

    lateinit var viewModel: ArticleViewModel
    lateinit var presenter: NetworkMonitor

    /**
     * Scroll state that showArticle restores when set; null leaves the list at the top.
     */
    var recyclerState: Parcelable? = null

    /**
     * Throws if the fragment has no arguments, and the cast throws if the "ArticleScreenData"
     * entry is missing or of another type.
     */
    val articleScreenData by lazy { requireArguments().getParcelable<Parcelable>("ArticleScreenData") as ArticleScreenData }

    /** The title area's views, as the title handler reads them. */
    val viewBinding13 get() = viewBinding

    /** An article with a picture shows it as a header above the text. */
    fun hasHeader(): Boolean = articleScreenData.articleDetail.picture != null

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws if no ServiceProvider component is available.
        presenter = getComponent(ServiceProvider::class.java)!!.connectivityChecker
    }

    /**
     * Each call builds a new layout manager and adapter, replacing the whole list.
     */
    open fun showArticle(articleData: ArticleData) = with(viewBinding) {
        with(article) {
            layoutManager = LinearLayoutManager(context)
            // Restore the previously saved scroll position, if any
            recyclerState?.let {
                // Restores the state onto the new layout manager, which applies it at the next
                // layout, before the adapter is attached.
                article.layoutManager?.onRestoreInstanceState(it)
            }
            setHasFixedSize(true)
            adapter = ArticleAdapter(
                articleData.problemItem,
                articleData.data,
                isHomeRedesignV2(),
                ScrollStateSaver(this@ArticleFragment, this)
            )
        }
    }

    /**
     * Open so a subclass can supply another view model. Whatever is stored in viewModel here is
     * what the observers and the back handling use.
     */
    open fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                ArticleViewModelFactory(this),
                ArticleDataConsumer()
            )
        )[ArticleViewModel::class.java]
    }

    override fun onPurchaseRequested(){
        // A purchase request closes the article.
        viewModel.closeArticle()
    }

    override fun onDestroyView() {
        // Undoes the registration made in onViewCreated.
        lifecycle.removeObserver(viewModel)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isHomeRedesignV2()) {
            view.setBackgroundColor(requireContext().getColor(R.color.onboarding_bg))
        }

        // Must run before anything below reads viewModel.
        initViewModel()

        with(viewModel) {
            // Observers are tied to the view's lifecycle, so they stop when the view is destroyed.
            articleData.observe(viewLifecycleOwner, ArticleDataAction(4, this@ArticleFragment))
            titleData.observe(viewLifecycleOwner) { FragmentUpdateAction(3, this@ArticleFragment)(it) }
            networkErrorState.observe(viewLifecycleOwner, FragmentStateHandler(this@ArticleFragment, 3))
        }

        with(viewBinding) {

            ivCancel.setOnClickListener(CancelClickListener(this@ArticleFragment))
            ivBack.setOnClickListener(BackClickListener(this@ArticleFragment))
            internetError.retryButton.setOnClickListener(RetryClickListener(this@ArticleFragment, 0))

            // Registered on the fragment's lifecycle rather than the view's, which is why
            // onDestroyView removes it.
            lifecycle.addObserver(viewModel)

            // Enabled from the start, so the system back action closes the article instead of
            // popping the screen.
            val onBackPressedCallback = object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.closeArticle()
                }
            }

            // Registered with the view's lifecycle, so the callback is removed when the view is
            // destroyed.
            requireActivity().onBackPressedDispatcher
                .addCallback(viewLifecycleOwner, onBackPressedCallback)
        }
    }

}

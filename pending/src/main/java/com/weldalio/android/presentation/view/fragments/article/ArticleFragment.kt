package com.weldalio.android.presentation.view.fragments.article

import app.adapter.ArticleAdapter
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.ArticleArgumentsProvider
import app.article.ArticleData
import app.article.ArticleDataConsumer
import app.article.ArticleViewModel
import app.article.ArticleViewModelFactory
import articlescreen.BackClickListener
import articlescreen.CancelClickListener
import articlescreen.RetryClickListener
import app.article.ScrollStateSaver
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.ArticleFragmentBinding
import components.NetworkMonitorProvider
import app.di.ServiceProvider
import contentactions.ArticleDataAction
import app.analytics.NetworkMonitor
import app.listeners.BaseScreenFragment
import app.quizzes.FragmentStateHandler
import app.onboarding2.FragmentUpdateAction
import app.base.ViewModelFactory

open class ArticleFragment : BaseScreenFragment(R.layout.article_fragment) {

    val viewBinding: ArticleFragmentBinding by viewBinding(ArticleFragmentBinding::bind)

    lateinit var viewModel: ArticleViewModel
    lateinit var presenter: NetworkMonitor

    /**
     * When this is null, showArticle skips restoring the scroll position.
     */
    var recyclerState: Parcelable? = null

    private val argumentProvider by lazy(ArticleArgumentsProvider(0, this))

    override fun injectDependencies() {
        super.injectDependencies()
        getComponent(ServiceProvider::class.java)!!.injectDependencies()
        presenter = getComponent(NetworkMonitorProvider::class.java)!!.getResourceManager()
    }

    open fun showArticle(articleData: ArticleData) = with(viewBinding) {
        with(article) {
            // A fresh layout manager is created on every call, so the saved state must be restored
            // after this assignment, onto the new manager.
            layoutManager = LinearLayoutManager(context)
            // Restore the previously saved scroll position, if any
            recyclerState?.let {
                article.layoutManager?.onRestoreInstanceState(it)
            }
            setHasFixedSize(true)
            adapter = ArticleAdapter(
                problemItem = articleData.problemItem,
                data = articleData.data,
                withGoals = isHomeRedesignV2(),
                scrollStateSaver = ScrollStateSaver(this@ArticleFragment, this)
            )
        }
    }

    open fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                ArticleViewModelFactory(this),
                ArticleDataConsumer()
            )
        )[ArticleViewModel::class.java]
    }

    /**
     * A purchase request closes the article, the same as a back press.
     */
    override fun onPurchaseRequested(){
        viewModel.closeArticle()
    }

    override fun onDestroyView() {
        // This undoes the addObserver made in onViewCreated. The view model outlives the view, so
        // each view creation adds it again.
        lifecycle.removeObserver(viewModel)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isHomeRedesignV2()) {
            view.setBackgroundColor(requireContext().getColor(R.color.onboarding_bg))
        }

        // This must run before the observers below, since reading the lateinit viewModel earlier
        // throws.
        initViewModel()

        with(viewModel) {
            // These observers are bound to viewLifecycleOwner, so they detach when the view is
            // destroyed and don't pile up when it is recreated.
            articleData.observe(viewLifecycleOwner, ArticleDataAction(4, this@ArticleFragment))
            titleData.observe(viewLifecycleOwner, FragmentStateHandler(this@ArticleFragment, 3))
            networkErrorState.observe(viewLifecycleOwner, FragmentUpdateAction(3, this@ArticleFragment))
        }

        with(viewBinding) {

            ivCancel.setOnClickListener(CancelClickListener(this@ArticleFragment))
            ivBack.setOnClickListener(BackClickListener(this@ArticleFragment))
            internetError.retryButton.setOnClickListener(RetryClickListener(this@ArticleFragment, 0))

            lifecycle.addObserver(viewModel)

            // This callback is enabled from creation, so back presses close the article instead of
            // the default navigation. It is removed with the view lifecycle.
            val onBackPressedCallback = object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.closeArticle()
                }
            }

            requireActivity().onBackPressedDispatcher
                .addCallback(viewLifecycleOwner, onBackPressedCallback)
        }
    }

}

/*
 * Shows a list of knowledge items in a RecyclerView, driven by a KnowledgeViewModel.
 * injectDependencies pulls collaborators from the app and service component graphs and from the
 * hosting MainActivity into lateinit fields. onViewCreated then builds the adapter and creates the
 * view model through a factory lambda that reads those fields. It then observes the view model's
 * loading, error, close and item streams. The fields must be assigned before the lambda runs, or
 * reading them throws UninitializedPropertyAccessException.
 */
package com.weldalio.android.presentation.view.fragments.knowledge

import by.kirich1409.viewbindingdelegate.viewBinding
import app.di.AppGraph
import app.di.ServiceProvider
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.interactors.DogBehaviorInteractor
import app.interactors.KnowledgeItemsProvider as GetKnowledgeItemsInteractor
import app.interactors.KnowledgeUseCase
import app.interactors.PuppyFaqInteractor
import app.interactors.QuestionRepositoryHolder
import app.interactors.SubscriptionUseCase
import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import app.base.ViewModelFactory
import android.widget.Toast
import androidx.core.view.isVisible
import app.analytics.NetworkMonitor
import app.analytics.TitleProvider
import app.knowledge.ItemClickHandler
import app.knowledge.KnowledgeAdapter
import app.knowledge.KnowledgeViewModel
import app.knowledge.KnowledgeViewModelInitializer
import app.analytics.SubscriptionRepository
import app.listeners.BaseScreenFragment
import com.weldalio.android.databinding.KnowledgeFragmentBinding

class KnowledgeFragment : BaseScreenFragment(R.layout.knowledge_fragment) {

    /**
     * The delegate binds the fragment's current view when read, so only touch it while the view
     * exists.
     */
    val viewBinding by viewBinding(KnowledgeFragmentBinding::bind)

    lateinit var knowledgeAdapter: KnowledgeAdapter
    lateinit var viewModel: KnowledgeViewModel

    lateinit var userRepository: KnowledgeUseCase
    lateinit var petRepository: PuppyFaqInteractor
    lateinit var contentRepository: QuestionRepositoryHolder
    lateinit var subscriptionRepository: DogBehaviorInteractor
    lateinit var trainingRepository: SubscriptionUseCase
    lateinit var settingsRepository: GetKnowledgeItemsInteractor

    lateinit var navigator: TitleProvider
    lateinit var mainRouter: SubscriptionRepository
    lateinit var preferences: NetworkMonitor

    override fun injectDependencies() {
        super.injectDependencies()

        // The `!!` throws if the component is unavailable, so injection fails at once instead of
        // leaving fields unassigned.
        val appGraph = getComponent(AppGraph::class.java)!!
        userRepository = appGraph.knowledgeUseCase
        petRepository = appGraph.puppyFaqInteractor
        contentRepository = appGraph.questionRepositoryHolder
        subscriptionRepository = appGraph.dogBehaviorInteractor
        settingsRepository = appGraph.knowledgeItemsProvider
        trainingRepository = appGraph.subscriptionUseCase

        navigator = getComponent(ServiceProvider::class.java)!!.titleProvider
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainActivity.
        mainRouter = (requireActivity() as MainActivity).activityComponent
            .subscriptionRepository
        preferences = getComponent(ServiceProvider::class.java)!!.connectivityChecker
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        knowledgeAdapter = KnowledgeAdapter(ItemClickHandler(this, 0))

        viewBinding.recyclerView.also {
            // With no item animator, the full refreshes triggered by notifyDataSetChanged below
            // redraw rows without change animations.
            it.itemAnimator = null
            it.adapter = knowledgeAdapter
        }

        // ViewModelProvider returns the instance already scoped to this fragment if one exists, so
        // the factory lambda runs only on first creation. Later views reuse the view model with
        // its originally captured dependencies. analytics, prefs and pushScreenInteractor are not
        // declared in this class.
        viewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(
                    {
                        KnowledgeViewModel(
                            petRepository,
                            contentRepository,
                            subscriptionRepository,
                            analytics,
                            prefs,
                            trainingRepository,
                            userRepository,
                            mainRouter,
                            pushScreenInteractor,
                            navigator,
                            preferences,
                            settingsRepository,
                        )
                    },
                    KnowledgeViewModelInitializer()
                )
            ).get(KnowledgeViewModel::class.java)

        // Observers use viewLifecycleOwner, so they detach when the view is destroyed and are not
        // stacked when it is recreated.
        viewModel.isLoading.observe(viewLifecycleOwner, { isLoading ->
            viewBinding.progressBar.isVisible = isLoading
        })

        // The event's value is ignored; every emission shows the same generic server-error toast.
        viewModel.refreshEvent.observe(viewLifecycleOwner, {
            Toast.makeText(requireContext(), R.string.error_msg_fail_server, Toast.LENGTH_SHORT).show()
        })

        // This finishes the whole host activity, not just this fragment.
        viewModel.closeEvent.observe(viewLifecycleOwner, {
            requireActivity().finish()
        })

        viewModel.knowledgeItems.observe(viewLifecycleOwner, {
            // The adapter's list is replaced wholesale, and every row is rebound.
            knowledgeAdapter.run { items.clear(); items.addAll(it); notifyDataSetChanged() }
        })

        viewBinding.imageView.setOnClickListener {
            pushScreenInteractor.openScreenWithAnimation(app.navigation.OnboardingStep.PROFILE)
        }

        // The avatar is drawn as a circle and bypasses Glide's memory cache, so it is reloaded
        // from its source rather than served from memory.
        if (prefs.avatarUrl() != null) {
            Glide.with(requireContext())
                .load(prefs.avatarUrl())
                .circleCrop()
                .skipMemoryCache(true)
                .into(viewBinding.imageView)
        } else {
            viewBinding.imageView.setImageResource(R.drawable.ill_profile_empty)
        }

        // The view model is registered on the fragment's lifecycle, not the view's, and is removed
        // again in onDestroyView.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        lifecycle.removeObserver(viewModel)
    }
}

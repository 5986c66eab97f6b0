package com.weldalio.android.presentation.view.fragments.knowledge

import by.kirich1409.viewbindingdelegate.viewBinding
import app.di.AppGraph
import app.di.ServiceProvider
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.interactors.DogBehaviorInteractor
import app.interactors.GetKnowledgeItemsInteractor
import app.interactors.KnowledgeUseCase
import app.interactors.PuppyFaqInteractor
import app.interactors.QuestionRepositoryHolder
import app.interactors.SubscriptionUseCase
import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import app.base.ViewModelFactory
import ka.ProfileImageTransform
import app.knowledge.KnowledgeAdapter
import app.knowledge.KnowledgeViewModel
import app.knowledge.KnowledgeViewModelInitializer
import app.analytics.PromoRepository
import app.analytics.ResourceProvider
import app.analytics.SubscriptionRepository
import app.analytics.TrainingRepository
import app.listeners.BaseScreenFragment
import com.weldalio.android.databinding.KnowledgeFragmentBinding

class KnowledgeFragment : BaseScreenFragment(R.layout.knowledge_fragment) {

    private val viewBinding by viewBinding(KnowledgeFragmentBinding::bind)

    lateinit var knowledgeAdapter: KnowledgeAdapter
    lateinit var viewModel: KnowledgeViewModel

    lateinit var userRepository: KnowledgeUseCase
    lateinit var petRepository: PuppyFaqInteractor
    lateinit var contentRepository: QuestionRepositoryHolder
    lateinit var subscriptionRepository: DogBehaviorInteractor
    lateinit var trainingRepository: SubscriptionUseCase
    lateinit var settingsRepository: GetKnowledgeItemsInteractor

    lateinit var navigator: TrainingRepository
    lateinit var mainRouter: PromoRepository
    lateinit var preferences: ResourceProvider
    lateinit var analytics: SubscriptionRepository

    override fun injectDependencies() {
        super.injectDependencies()

        // Every !! here throws if the component is absent. The ViewModel factory reads all these
        // lateinit fields, so this must run before onViewCreated.
        val appGraph = getComponent(AppGraph::class.java)!!
        userRepository = appGraph.getKnowledgeUseCase()
        petRepository = appGraph.getPuppyFaqInteractor()
        contentRepository = appGraph.getQuestionRepositoryHolder()
        subscriptionRepository = appGraph.getDogBehaviorInteractor()
        settingsRepository = appGraph.getKnowledgeItemsInteractor()
        trainingRepository = appGraph.getSubscriptionUseCase()

        navigator = getComponent(ServiceProvider::class.java)!!.getTrainingRepository()
        // This fragment can only be hosted by MainActivity; any other host throws
        // ClassCastException here.
        mainRouter = (requireActivity() as MainActivity).getActivitySubComponent()
            .getSubscriptionRepository()
        preferences = getComponent(ServiceProvider::class.java)!!.getResourceManager()
        analytics = getComponent(ServiceProvider::class.java)!!.getSubscriptionRepository()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lambda reads viewModel only when an item is clicked, which happens after the
        // assignment below, so the lateinit field is set by then.
        knowledgeAdapter = KnowledgeAdapter { knowledgeItem ->
            viewModel.openKnowledge(knowledgeItem)
        }

        viewBinding.recyclerView.also {
            it.itemAnimator = null
            it.adapter = knowledgeAdapter
        }

        // The ViewModel is scoped to this fragment and survives view recreation. The factory
        // lambda runs only when no instance exists yet, so later injections are not passed to an
        // existing ViewModel.
        viewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(
                    {
                        KnowledgeViewModel(
                            userRepository,
                            petRepository,
                            contentRepository,
                            trainingRepository,
                            subscriptionRepository,
                            settingsRepository,
                            navigator,
                            mainRouter,
                            analytics,
                            preferences,
                        )
                    },
                    KnowledgeViewModelInitializer()
                )
            ).get(KnowledgeViewModel::class.java)

        // Using viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.isLoading.observe(viewLifecycleOwner, { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        viewModel.refreshEvent.observe(viewLifecycleOwner, {
            showMessage(getString(R.string.error_msg_fail_server))
        })

        viewModel.closeEvent.observe(viewLifecycleOwner, {
            // This ends the whole host activity, not just this screen.
            requireActivity().finish()
        })

        viewModel.knowledgeItems.observe(viewLifecycleOwner, {
            knowledgeAdapter.submitList(it)
        })

        viewBinding.imageView.setOnClickListener {
            viewModel.profileClick()
        }

        // A null URL falls back to the bundled empty-profile drawable.
        if (getUserPreferences().getProfileImageUrl() != null) {
            Glide.with(requireContext())
                .load(getUserPreferences().getProfileImageUrl())
                .e(ProfileImageTransform.instance)
                .r(true)
                .b()
                .into(viewBinding.imageView)
        } else {
            viewBinding.imageView.setImageResource(R.drawable.ill_profile_empty)
        }

        // This registers against the fragment lifecycle, not the view's. onDestroyView removes it
        // so each new view registers it only once.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        lifecycle.removeObserver(viewModel)
    }
}

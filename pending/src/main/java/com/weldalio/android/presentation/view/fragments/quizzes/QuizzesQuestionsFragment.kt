package com.weldalio.android.presentation.view.fragments.quizzes

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.QuizzesQuestionsFragmentBinding
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeableMethod
import app.di.AppGraph
import kotlinx.coroutines.MainScope
import app.navigation.OnboardingStep
import app.quizzes.QuizResultScreenData
import app.quizzes.QuizzesQuestionsViewModel
import app.listeners.BaseScreenFragment

class QuizzesQuestionsFragment :
    BaseScreenFragment(R.layout.quizzes_questions_fragment), CardStackListener {

    private val viewBinding by viewBinding(QuizzesQuestionsFragmentBinding::bind)

    /**
     * Without a valid "screenData" argument, an empty QuizItem is used, which has no questions.
     */
    private val lazyHolder = lazy {
        requireArguments().getSerializable("screenData") as? QuizzesQuestionsScreenData
            ?: QuizzesQuestionsScreenData(
                quizItem = QuizItem(photoUrl = "", database = ""),
                screenKey = QuizzesQuestionsScreenData::class.java.name
            )
    }
    /**
     * Lazy because requireContext() is not usable at construction; this fragment is the swipe
     * listener.
     */
    private val layoutManager = lazy {
        CardStackLayoutManager(requireContext(), this)
    }
    /**
     * Zero when the quiz item or its question list is null, so no card position ever counts as the
     * last one.
     */
    val questionCount = lazy {
        (lazyHolder.value.quizItem ?: QuizItem(photoUrl = "", database = ""))
            .questions?.size ?: 0
    }
    lateinit var viewModel: QuizzesQuestionsViewModel

    override fun onPurchaseRequested() {
        viewModel.analyticsGateway.trackAction("click_close_quiz")
        viewModel.popScreenInteractor.popScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory {
                // Runs only when no view model exists yet; a recreated view reuses the old one.
                QuizzesQuestionsViewModel(
                    ShowPreviousScreenInteractor(),
                    SaveQuizzesInteractor(getComponent(AppGraph::class.java)!!.quizzesRepository(), MainScope()),
                    ShowNextQuizzesScreenInteractor(),
                    AnalyticsGateway.create(requireContext()),
                    lazyHolder.value
                )
            }
        ).get(QuizzesQuestionsViewModel::class.java)

        // Three cards stacked from the bottom, each smaller by a 0.95 scale step; swipes go in any
        // direction, by drag or programmatically.
        layoutManager.value.apply {
            setStackFrom(StackFrom.Bottom)
            setVisibleCount(3)
            setTranslationInterval(10f)
            setScaleInterval(0.95f)
            setSwipeThreshold(0.3f)
            setMaxDegree(20.0f)
            setDirections(Direction.FREEDOM)
            setCanScrollHorizontal(true)
            setCanScrollVertical(true)
            setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
            setOverlayInterpolator(LinearInterpolator())
        }
        viewBinding.csQuestions.layoutManager = layoutManager.value

        // Turns off change animations so item updates redraw in place without a crossfade.
        val decorationView = (viewBinding.csQuestions.itemAnimator as? DefaultItemAnimator)
        decorationView?.supportsChangeAnimations = false

        // Ten progress units per question, so five questions give a maximum of 50.
        viewBinding.pbQuestions
            .max = questionCount.value * 10

        // Question numbers are 1-based and restart at the first question whenever the view is
        // created.
        viewModel.currentQuestionIndex = 1
        viewModel.questionNumber.value = 1

        viewBinding.ivClose.setOnClickListener { onPurchaseRequested() }

        // The adapter is built from the screen data's questions, not the observed value; it is
        // left unset when either is null.
        viewModel.questions.observe(viewLifecycleOwner) { questions ->
            val quizItem = lazyHolder.value.quizItem ?: return@observe
            // A null flag counts as false and selects QuizzesAdapter.
            val isShowViewQuestion = quizItem.showViewQuestion ?: false
            if (isShowViewQuestion) {
                viewBinding.csQuestions.adapter =
                    QuizzesQuestionsAdapter(
                        InfoProvider(
                            quizItem.questions ?: return@observe,
                            if (isHomeRedesignV2) {
                                InfoProviderState.V2
                            } else {
                                InfoProviderState.Default
                            }
                        )
                    )
            } else {
                viewBinding.csQuestions.adapter =
                    QuizzesAdapter(
                        InfoProvider(
                            quizItem.questions ?: return@observe,
                            if (isHomeRedesignV2) {
                                InfoProviderState.V2
                            } else {
                                InfoProviderState.Default
                            }
                        )
                    )
            }
        }

        viewModel.questionNumber.observe(viewLifecycleOwner) {
            requireActivity().invalidateOptionsMenu()
        }

        lifecycle.addObserver(viewModel)
    }

    override fun onCardDragging(direction: Direction?, ratio: Float) = Unit

    override fun onCardSwiped(direction: Direction?) = Unit

    override fun onCardRewound() = Unit

    override fun onCardCanceled() = Unit

    override fun onCardAppeared(view: View?, position: Int) {
        // Card positions are 0-based, so position 0 shows as question 1.
        viewModel.currentQuestionIndex = position + 1
        viewModel.questionNumber.value = position + 1

        val pulseAnimation = AnimationUtils
            .loadAnimation(requireContext(), R.anim.enlarge)
        view?.findViewById<ImageView>(R.id.imDog)?.apply {
            startAnimation(pulseAnimation)
            visibility = View.VISIBLE
        }
    }

    override fun onCardDisappeared(view: View?, position: Int) {
        val analyticsGateway = viewModel.analyticsGateway
        // The last card leaving opens the results; with 5 questions that is position 4.
        if (position + 1 == questionCount.value) {
            analyticsGateway.trackAction("click_quiz_completed")
            viewModel.pushScreenInteractor
                .openScreenWithAnimation(
                    OnboardingStep.QUIZZES_RESULT,
                    QuizResultScreenData(
                        screenKey = "QuizzesResultScreenData",
                        quizItem = viewModel.screenData.quizItem,
                        correctAnswersCount = viewModel.correctAnswersCount
                    )
                )
        } else {
            // Reports currentQuestionIndex + 1, so index 2 is sent as question 3.
            analyticsGateway.trackEvent(
                "swipe_next_question",
                mapOf(
                    "questionId" to viewModel.currentQuestionIndex + 1
                )
            )
        }
    }
}

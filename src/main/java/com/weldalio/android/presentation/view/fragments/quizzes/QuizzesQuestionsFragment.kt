/*
 * Presents one quiz's questions as a swipeable card stack with a progress bar, and opens the
 * result screen when the last card leaves. The required screen data from the arguments is passed
 * to QuizzesQuestionsViewModel, which exposes the questions and the current question number as
 * LiveData. CardStackLayoutManager reports card events back to this fragment as its
 * CardStackListener. onCardAppeared updates the index and progress and pulses the card image, and
 * onCardDisappeared either navigates to the results or logs a swipe. As on the list screen, the
 * view model observes the lifecycle from onViewCreated until onDestroyView.
 */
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
import app.quizzes.AnswerClickHandler
import app.quizzes.NextQuestionAction
import app.quizzes.QuestionsAdapter
import app.quizzes.QuizResultScreenData
import app.quizzes.QuizzesQuestionsScreenData
import app.quizzes.QuizzesQuestionsViewModel
import app.listeners.BaseScreenFragment

class QuizzesQuestionsFragment :
    BaseScreenFragment(R.layout.quizzes_questions_fragment), CardStackListener {

    val viewBinding by viewBinding(QuizzesQuestionsFragmentBinding::bind)

    private val lazyHolder = lazy {
        // The !! makes the screen data mandatory: a missing argument throws on first access.
        requireArguments().getParcelable<QuizzesQuestionsScreenData>("QuizzesQuestionsScreenData")!!
    }
    /**
     * A var so that onDestroyView can replace it; each manager is bound to a context and to this
     * fragment as its listener.
     */
    private var layoutManager = lazy {
        CardStackLayoutManager(requireContext(), this)
    }
    /**
     * Used both to size the progress bar and to detect the last card.
     */
    val questionCount = lazy {
        lazyHolder.value.quizItem.questions.size
    }
    lateinit var viewModel: QuizzesQuestionsViewModel

    override fun onPurchaseRequested() {
        viewModel.analyticsGateway.trackAction("click_close_quiz")
        viewModel.popScreenInteractor.openScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
        // A LayoutManager can be attached to only one RecyclerView, so the next view gets a fresh
        // manager instead of one still tied to the destroyed view.
        layoutManager = lazy {
            CardStackLayoutManager(requireContext(), this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory {
                QuizzesQuestionsViewModel(
                    lazyHolder.value,
                    pushScreenInteractor,
                    popScreenInteractor,
                    analytics
                )
            }
        ).get(QuizzesQuestionsViewModel::class.java)

        // Shows three stacked cards, commits a swipe after 30% of the drag threshold in any
        // direction, and allows both programmatic and manual swipes.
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

        // The safe cast leaves a non-default animator untouched; with DefaultItemAnimator, changed
        // cards are no longer cross-faded.
        val decorationView = (viewBinding.csQuestions.itemAnimator as? DefaultItemAnimator)
        decorationView?.supportsChangeAnimations = false

        // Progress works in steps of ten per question: 5 questions give a max of 50.
        viewBinding.pbQuestions
            .max = questionCount.value * 10

        // Each new view restarts at question 1, giving progress 10 of 50 for a 5-question quiz.
        viewModel.currentQuestionIndex = 1
        viewModel.questionNumber.value = 1

        viewBinding.ivClose.setOnClickListener { onPurchaseRequested() }

        viewModel.questions.observe(viewLifecycleOwner) { questions ->
            viewBinding.csQuestions.adapter =
                QuestionsAdapter(questions, NextQuestionAction(this, 0), AnswerClickHandler(this))
        }

        viewModel.questionNumber.observe(viewLifecycleOwner) {
            viewBinding.pbQuestions.progress = it * 10
        }

        lifecycle.addObserver(viewModel)
    }

    /**
     * Drag, swipe, rewind and cancel events need no handling here.
     */
    override fun onCardDragging(direction: Direction?, ratio: Float) = Unit

    override fun onCardSwiped(direction: Direction?) = Unit

    override fun onCardRewound() = Unit

    override fun onCardCanceled() = Unit

    override fun onCardAppeared(view: View?, position: Int) {
        // position is 0-based, while the stored index and number are 1-based: the card at position
        // 2 becomes question 3, with progress 30.
        viewModel.currentQuestionIndex = position + 1
        viewModel.questionNumber.value = position + 1

        val pulseAnimation = AnimationUtils
            .loadAnimation(requireContext(), R.anim.enlarge)
        // Cards without an image view skip the pulse through the safe calls.
        view?.findViewById<ImageView>(R.id.image)?.apply {
            startAnimation(pulseAnimation)
            visibility = View.VISIBLE
        }
    }

    override fun onCardDisappeared(view: View?, position: Int) {
        val analyticsGateway = viewModel.analyticsGateway
        // With 5 questions, only the card at position 4 matches (4 + 1 == 5) and opens the result
        // screen, passing correctAnswersCount as index.
        if (position + 1 == questionCount.value) {
            analyticsGateway.trackAction("click_quiz_completed")
            viewModel.pushScreenInteractor
                .openScreenWithAnimation(
                    OnboardingStep.QUIZZES_RESULT,
                    QuizResultScreenData(
                        key = "QuizzesResultScreenData",
                        quizItem = viewModel.screenData.quizItem,
                        index = viewModel.correctAnswersCount
                    )
                )
        } else {
            // Logs questionId as one more than the stored currentQuestionIndex.
            analyticsGateway.trackEvent(
                "swipe_next_question",
                mapOf(
                    "questionId" to viewModel.currentQuestionIndex + 1
                )
            )
        }
    }
}

/*
 * Runs the splash screen: three dots pulse in opacity while a SplashViewModel is attached to the
 * fragment's lifecycle. injectDependencies must fill the lateinit fields before onViewCreated
 * runs, because the view model factory reads them. Each dot loops on its own: animateDotX starts a
 * fade whose listener, when it ends, flips the direction and calls the same animateDotX again,
 * until the view is gone. The view model's LiveData events go to handlers bound to the view
 * lifecycle. The view model is added as a lifecycle observer in onViewCreated and removed in
 * onDestroyView.
 */
package com.weldalio.android.presentation.view.fragments

import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.analytics.DeviceInfo2
import app.analytics.NameProvider
import app.analytics.NetworkMonitor
import app.analytics.ResourceProvider
import app.analytics.ResultListener
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.base.ViewModelFactory
import com.weldalio.android.databinding.SplashFragmentBinding
import app.data.dao.LessonDao
import app.di.AppGraph
import app.di.ServiceProvider
import app.helpers.AppUtils
import app.interactors.ChallengeUnlockScheduler
import app.interactors.ConversationDataHandleInteractor
import app.interactors.ExperimentsInteractor
import app.interactors.SubscriptionInfoInteractor
import app.interactors.SystemHolder
import app.interactors.WorkoutRepositoryHolder
import app.listeners.BaseScreenFragment
import app.listeners.SplashSnackbarHandler
import app.purchase.ErrorHandler
import app.referral.InsetsPaddingListener
import app.trainer.TrainerNotificationHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import app.viewmodel.SplashViewModel
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import java.util.concurrent.TimeUnit

class SplashFragment : BaseScreenFragment(R.layout.splash_fragment) {
    private val viewBinding: SplashFragmentBinding by viewBinding(SplashFragmentBinding::bind)

    // Each listener restarts its dot's fade in the opposite direction once the current one ends.
    class DotOneFadeListener(
        private val alphaAnimation: AlphaAnimation,
        private val fragment: SplashFragment,
        private val fromAlphaPrevious: Float,
        private val toAlphaPrevious: Float
    ) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            alphaAnimation.cancel()
            // Each bound flips between 0 and 1 on its own: a 0→1 fade is followed by 1→0, then 0→1
            // again. Any nonzero bound, such as 0.5, becomes 0.
            val fromAlpha = if (fromAlphaPrevious == 0f) 1f else 0f
            val toAlpha = if (toAlphaPrevious == 0f) 1f else 0f
            fragment.animateDotOne(fromAlpha, toAlpha)
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    /**
     * Same flip-and-restart loop as DotOneFadeListener, but it drives the second dot through
     * animateDotTwo.
     */
    class DotTwoFadeListener(
        private val alphaAnimation: AlphaAnimation,
        private val fragment: SplashFragment,
        private val fromAlphaPrevious: Float,
        private val toAlphaPrevious: Float
    ) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            alphaAnimation.cancel()
            val fromAlpha = if (fromAlphaPrevious == 0f) 1f else 0f
            val toAlpha = if (toAlphaPrevious == 0f) 1f else 0f
            fragment.animateDotTwo(fromAlpha, toAlpha)
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    /**
     * Same flip-and-restart loop, driving the third dot through animateDotThree.
     */
    class DotThreeFadeListener(
        private val alphaAnimation: AlphaAnimation,
        private val fragment: SplashFragment,
        private val fromAlphaPrevious: Float,
        private val toAlphaPrevious: Float
    ) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            alphaAnimation.cancel()
            val fromAlpha = if (fromAlphaPrevious == 0f) 1f else 0f
            val toAlpha = if (toAlphaPrevious == 0f) 1f else 0f
            fragment.animateDotThree(fromAlpha, toAlpha)
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    /**
     * These lateinit fields are set only in injectDependencies. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subscriptionInfoInteractor: SubscriptionInfoInteractor

    lateinit var connectionUtils: NetworkMonitor

    lateinit var systemHolder: SystemHolder

    lateinit var experimentsInteractor: ExperimentsInteractor

    lateinit var lessonDao: LessonDao

    lateinit var settingsStore: SettingsStore

    lateinit var purchaseResolver: SubscriptionRepository

    lateinit var nameProvider: NameProvider

    lateinit var resultListener: ResultListener

    lateinit var deviceInfo: DeviceInfo2

    lateinit var workoutRepositoryHolder: WorkoutRepositoryHolder

    lateinit var conversationDataHandleInteractor: ConversationDataHandleInteractor

    lateinit var challengeUnlockScheduler: ChallengeUnlockScheduler

    lateinit var resourceProvider: ResourceProvider

    /**
     * Assigned in onViewCreated. onDestroyView reads it to remove the lifecycle observer.
     */
    lateinit var viewModel: SplashViewModel

    /**
     * The view model's dependencies are read from the graph during injection, before the view
     * model is built.
     */
    override fun injectDependencies() {
        super.injectDependencies()

        // The !! throws NullPointerException if the AppGraph component cannot be resolved.
        val appGraph = getComponent(AppGraph::class.java)!!
        subscriptionInfoInteractor = appGraph.subscriptionUseCase
        systemHolder = appGraph.systemHolder
        experimentsInteractor = appGraph.experimentsInteractor
        lessonDao = appGraph.database.lessonDao()
        workoutRepositoryHolder = appGraph.workoutRepositoryHolder
        conversationDataHandleInteractor = appGraph.conversationDataHandleInteractor
        challengeUnlockScheduler = appGraph.challengeUnlockScheduler

        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        purchaseResolver = (requireActivity() as MainActivity).activityComponent.getSubscriptionRepository()

        val serviceProvider = getComponent(ServiceProvider::class.java)!!
        connectionUtils = serviceProvider.connectivityChecker
        settingsStore = serviceProvider.settingsStore
        nameProvider = serviceProvider.nameProvider
        resultListener = serviceProvider.resultListener
        deviceInfo = serviceProvider.deviceInfo

        resourceProvider = serviceProvider.resourceManager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The three dots start together at 0→1. Their offset plus duration always adds to 1000 ms
        // (100+900, 300+700, 500+500). So each cycle they begin fading at 100, 300 and 500 ms and
        // all end at 1000 ms, which gives the staggered wave.
        animateDotOne(0f, 1f)
        animateDotTwo(0f, 1f)
        animateDotThree(0f, 1f)

        // ViewModelProvider keeps the instance for this fragment, so the factory lambda runs only
        // when none is stored yet. A recreated view reuses the existing view model and its
        // arguments.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                {
                    // The last argument counts whole days since first install, rounded down by
                    // toDays. For example, 36 hours gives 1 and 20 hours gives 0.
                    SplashViewModel(
                        globalResultInteractor,
                        pushScreenInteractor,
                        subscriptionInfoInteractor,
                        connectionUtils,
                        systemHolder,
                        prefs,
                        experimentsInteractor,
                        analytics,
                        lessonDao,
                        resourceProvider,
                        settingsStore,
                        purchaseResolver,
                        nameProvider,
                        resultListener,
                        deviceInfo,
                        TrainerNotificationHandler(prefs),
                        workoutRepositoryHolder,
                        conversationDataHandleInteractor,
                        challengeUnlockScheduler,
                        // The first-install build is recorded on the first start only.
                        prefs.getLevel() == 0,
                        TimeUnit.MILLISECONDS.toDays(
                            System.currentTimeMillis() - AppUtils.getFirstInstallTime(requireContext())
                        ).toInt()
                    )
                },
                { }
            )
        ).get(SplashViewModel::class.java)

        // Both observers are bound to viewLifecycleOwner, so they stop receiving events once the
        // view is destroyed.
        viewModel.stringEvents.observe(viewLifecycleOwner, SplashSnackbarHandler(this))
        viewModel.unitEvents.observe(viewLifecycleOwner, ErrorHandler(this, 1))
        ViewCompat.setOnApplyWindowInsetsListener(view, InsetsPaddingListener)

        // The fragment lifecycle gets the view model as an observer once per view creation.
        // onDestroyView removes it to keep the two calls paired.
        lifecycle.addObserver(viewModel)
    }

    /**
     * Public so that DotOneFadeListener can call it. Each call builds a new AlphaAnimation with
     * its own listener.
     */
    fun animateDotOne(fromAlphaPrevious: Float, toAlphaPrevious: Float) {
        // A cycle that ends after the view is gone starts no new one.
        if (view == null) return
        // 100 ms of delay plus 900 ms of fade gives one 1000 ms cycle.
        val alphaAnimation = AlphaAnimation(fromAlphaPrevious, toAlphaPrevious).apply {
            duration = 900
            startOffset = 100
            setAnimationListener(
                DotOneFadeListener(
                    this,
                    this@SplashFragment,
                    fromAlphaPrevious,
                    toAlphaPrevious
                )
            )
        }
        // This line runs only while a view exists, because of the null check above.
        viewBinding.vDot1.startAnimation(alphaAnimation)
    }

    /**
     * A 300 ms delay and a 700 ms fade also sum to a 1000 ms cycle.
     */
    fun animateDotTwo(fromAlphaPrevious: Float, toAlphaPrevious: Float) {
        if (view == null) return
        val alphaAnimation = AlphaAnimation(fromAlphaPrevious, toAlphaPrevious).apply {
            duration = 700
            startOffset = 300
            setAnimationListener(
                DotTwoFadeListener(
                    this,
                    this@SplashFragment,
                    fromAlphaPrevious,
                    toAlphaPrevious
                )
            )

        }
        viewBinding.vDot2.startAnimation(alphaAnimation)
    }

    /**
     * A 500 ms delay and a 500 ms fade complete the same 1000 ms cycle.
     */
    fun animateDotThree(fromAlphaPrevious: Float, toAlphaPrevious: Float) {
        if (view == null) return
        val alphaAnimation = AlphaAnimation(fromAlphaPrevious, toAlphaPrevious).apply {
            duration = 500
            startOffset = 500
            setAnimationListener(
                DotThreeFadeListener(
                    this,
                    this@SplashFragment,
                    fromAlphaPrevious,
                    toAlphaPrevious
                )
            )

        }
        viewBinding.vDot3.startAnimation(alphaAnimation)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Undoes the addObserver call from onViewCreated.
        lifecycle.removeObserver(viewModel)
    }
}

/*
 * Turns each OnboardingStep into a navigation target and moves the app there. start looks up an id
 * through getDestinationId. It then either opens a Zendesk support screen, the notification
 * settings or the exact alarm settings at once, or builds NavOptions and a Bundle and posts a
 * NavigateRunnable to the main thread. notifyChanged, reset and close likewise only post runnables
 * to the same main-thread Handler, so their work runs later, in the order posted. The
 * NavController is filled in by an application-wide lifecycle callback each time a MainActivity
 * starts, and it stays null until then.
 */
package app.feedback

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import app.helpers.ActivityLifecycleAdapter
import app.helpers.FeedingDependencies
import app.navigation.AnimationType
import app.navigation.Keyed
import app.navigation.OnboardingStep
import app.navigation.Sequencer
import com.weldalio.android.R
import com.weldalio.android.models.domain.PaywallType
import com.weldalio.android.presentation.view.activity.MainActivity
import zendesk.support.Support
import zendesk.support.request.RequestActivity
import zendesk.support.requestlist.RequestListActivity

/**
 * Implements Sequencer. paywallHelper supplies the resourceManager and preferenceManager that
 * getDestinationId reads on every lookup, so the same step can map to different fragments as those
 * values change.
 */
abstract class ScreenNavigator(
    activity: FragmentActivity,
    protected val paywallHelper: FeedingDependencies
) : Sequencer {

    val activity: FragmentActivity = activity
    /**
     * Written only by the lifecycle callback registered in init; it is null until some
     * MainActivity has started.
     */
    var navController: NavController? = null
    /**
     * Set by start and read by zendeskOpen, which takes loadRequests from here rather than from a
     * parameter.
     */
    private var subjectData: SubjectScreenData? = null
    /**
     * Created on first use and bound to the activity's main looper, so every posted runnable runs
     * on the UI thread after the current call returns, one after another in posting order.
     */
    private val mainHandler by lazy {
        Handler(activity.mainLooper)
    }

    init {
        // Registered on the application, not on this activity, so it hears every activity start.
        // Only a MainActivity start replaces navController, looking it up again from
        // R.id.main_nav_host_fragment, so a recreated MainActivity supplies a fresh controller.
        activity.application.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
            override fun onActivityStarted(activity: Activity) {
                if (activity is MainActivity) {
                    navController = activity.findNavController(R.id.main_nav_host_fragment)
                }
            }
        })
    }

    override fun notifyChanged(screen: OnboardingStep?, forceCheck: Boolean) {
        // The paywall check is posted rather than run inline; the step and forceCheck are handed
        // unchanged to PaywallCheckAction.
        mainHandler.post(PaywallCheckAction(screen, this, forceCheck))
    }

    override fun reset() {
        mainHandler.post(NavigateUpRunnable(this))
    }

    override fun start(screen: OnboardingStep, keyed: Keyed?, animationType: AnimationType) {
        val destinationId = getDestinationId(screen)
        // A keyed of any other type gives null here, and that null overwrites the stored
        // subjectData. For example, start(REQUEST_LIST, SubjectScreenData(VET_SUBJECT, 0)) maps to
        // 777, stores data with loadRequests true, and zendeskOpen then sets the onboarding flag
        // and loads requests.
        val subjectData = keyed as? SubjectScreenData
        this.subjectData = subjectData
        // 777 and 776 are not navigation destinations, they open the Zendesk screens
        if (destinationId == 777
            || destinationId == 776
        ) {
            // Returns before options and args are built, so the Zendesk screens open synchronously
            // and never pass through mainHandler.
            zendeskOpen(destinationId, subjectData?.subject ?: "")
            return
        }
        // Only the tabs destination gets a pop target. TABS gives insideNavigationFragment, so
        // popUpToId is splashFragment; every other id leaves it null.
        val popUpToId = if (destinationId == R.id.insideNavigationFragment) R.id.splashFragment else null
        // The three branches set the same popUpTo rule and differ only in which anim resources
        // they assign.
        val options: NavOptions = when (animationType) {
            AnimationType.PUSH -> {
                navOptions {
                    // With popUpToId null this passes -1 with inclusive false. For the tabs
                    // destination it passes splashFragment with inclusive true, so splash itself
                    // is popped along with everything above it.
                    popUpTo(popUpToId ?: -1) {
                        inclusive = popUpToId != null
                    }
                    anim {
                        popEnter = R.anim.enter_from_left
                        popExit = R.anim.exit_to_right
                        enter = R.anim.enter_from_right
                        exit = R.anim.exit_to_left
                    }
                }
            }
            AnimationType.POP -> {
                navOptions {
                    popUpTo(popUpToId ?: -1) {
                        inclusive = popUpToId != null
                    }
                    anim {
                        popEnter = R.anim.slide_up
                        popExit = R.anim.slide_down
                        enter = R.anim.slide_up
                        exit = R.anim.slide_down
                    }
                }
            }
            AnimationType.FADE -> {
                navOptions {
                    popUpTo(popUpToId ?: -1) {
                        inclusive = popUpToId != null
                    }
                    anim {
                        popEnter = R.anim.fragment_fade_enter
                        popExit = R.anim.fragment_fade_exit
                        enter = R.anim.fragment_fade_enter
                        exit = R.anim.fragment_fade_exit
                    }
                }
            }
        }

        // system notification settings of the app
        if (destinationId == 775) {
            activity.openNotificationSettings()
            return
        }
        // exact alarm permission screen, only available from Android 12
        if (destinationId == 774 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // This SDK_INT check is the guard that the @TargetApi annotation on
            // requestSetExactAlarmPermission relies on.
            activity.requestSetExactAlarmPermission()
            return
        }

        // The Keyed value is stored under its own key. A SubjectScreenData with the default key
        // lands under "ZendeskSubjectScreenData"; with a null keyed the Bundle stays empty.
        val args = Bundle()
        if (keyed != null) {
            args.putParcelable(keyed.key, keyed)
        }

        // Unlike the branches above, navigation is posted, so start returns before the
        // NavController is touched; the options chosen by animationType and the args travel with
        // the runnable.
        mainHandler.post(NavigateRunnable(this, destinationId, args, options))
    }

    /**
     * Callers reach this only with the ids 776 and 777. The cast throws ClassCastException unless
     * this instance is a RequestLauncher.
     */
    private fun zendeskOpen(destinationId: Int, subject: String) {
        val navigator = this as RequestLauncher
        // This fragmentActivity comes from RequestLauncher, not from this class's activity
        // property, and the Zendesk builders below show their screens from it.
        val activity = navigator.fragmentActivity
        // The when has no else, so any id other than 776 or 777 does nothing.
        when (destinationId) {
            // Zendesk request list
            776 -> {
                // Only the vet subject sets the onboarding flag; COACH_SUBJECT and any other
                // subject leave it untouched. The 777 branch applies the same rule.
                if (subject == SubjectScreenData.VET_SUBJECT) {
                    navigator.preferenceManager.setShowOnboarding(true)
                }
                // The list is opened with a RequestActivity config carrying the subject, so a
                // request started from that list keeps the same subject.
                RequestListActivity.builder()
                    .show(activity, RequestActivity.builder()
                        .withRequestSubject(subject)
                        .config())
            }
            // single Zendesk request
            777 -> {
                if (subject == SubjectScreenData.VET_SUBJECT) {
                    navigator.preferenceManager.setShowOnboarding(true)
                }
                // Reads the field that start saved. When loadRequests is false, or start received
                // no SubjectScreenData, a new request screen opens directly with the subject.
                if (subjectData?.loadRequests == true) {
                    // let returns the Unit from getAllRequests, which is non-null, so the elvis
                    // fallback runs only when provider() or requestProvider() is null. In that
                    // case showRequest receives the subject and null.
                    Support.INSTANCE.provider()?.requestProvider()?.let {
                        it.getAllRequests(RequestSubjectCallback(navigator, subject))
                    } ?: navigator.showRequest(subject, null)
                } else {
                    RequestActivity.builder()
                        .withRequestSubject(subject)
                        .show(activity)
                }
            }
        }
    }

    /**
     * Declared as an extension so that packageName and applicationInfo are read from the receiving
     * activity.
     */
    private fun FragmentActivity.openNotificationSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // Below Android 8.0 the package and uid go under the older extra keys. From 8.0 on,
            // only the package is passed, under the key that Settings.EXTRA_APP_PACKAGE names.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                putExtra("app_package", packageName)
                putExtra("app_uid", applicationInfo.uid)
            } else {
                putExtra("android.provider.extra.APP_PACKAGE", packageName)
            }
        }
        startActivity(intent)
    }

    @TargetApi(Build.VERSION_CODES.S)
    private fun FragmentActivity.requestSetExactAlarmPermission() {
        // The package: data URI scopes the permission request to this app's own package.
        startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).also {
            it.data = Uri.parse("package:$packageName")
        })
    }

    override fun close() {
        // Posted like the other Sequencer calls, so it runs after any navigation already queued on
        // mainHandler.
        mainHandler.post(CloseRunnable(this))
    }

    override fun isActive(screen: OnboardingStep): Boolean {
        // Checks the whole back stack, not only the top. getBackStackEntry throws
        // IllegalArgumentException when the destination is absent, which leads to false. While
        // navController is still null, the safe call skips the lookup and the method returns true.
        try {
            val destinationId = getDestinationId(screen)
            navController?.getBackStackEntry(destinationId)
            return true
        } catch (e: IllegalArgumentException) {
            // the destination is not on the back stack
        }
        return false
    }

    /**
     * Every call rereads resourceManager and preferenceManager, so PURCHASE, SPECIAL_OFFER,
     * ONBOARDING_PURCHASE and PROFILE can give different ids on different calls. The when is an
     * expression with no else, so each new OnboardingStep needs a branch here or the build fails.
     * Plain numbers come back for the Zendesk and settings steps, and start intercepts them before
     * any navigation.
     */
    @IdRes
    fun getDestinationId(screen: OnboardingStep): Int {
        val resourceManager = paywallHelper.resourceManager
        val preferenceManager = paywallHelper.preferenceManager

        return when (screen) {
            OnboardingStep.ARTICLES -> {
                R.id.articleFragment
            }
            OnboardingStep.ARTICLE_DETAILS -> {
                R.id.articleFaqFragment
            }
            OnboardingStep.STORE -> {
                R.id.productListFragment
            }
            // REQUEST_LIST yields 777 and REQUEST yields 776. start sends both to zendeskOpen,
            // whose branch for that number decides which Zendesk screen opens.
            OnboardingStep.REQUEST_LIST -> {
                777
            }

            OnboardingStep.REQUEST -> {
                776
            }

            OnboardingStep.PURCHASE -> {
                // When getRawPath("US") returns exactly "IN", purchaseHIndianFragment is used,
                // otherwise purchaseHFragment. Offer types A and B give the same id in either
                // case.
                if (resourceManager.getRawPath("US") == "IN") {
                    when (PaywallType.fromValue(preferenceManager.offer)) {
                        PaywallType.A, PaywallType.B -> R.id.purchaseHIndianFragment
                    }
                } else {
                    when (PaywallType.fromValue(preferenceManager.offer)) {
                        PaywallType.A, PaywallType.B -> R.id.purchaseHFragment
                    }
                }
            }
            OnboardingStep.SPECIAL_OFFER -> {
                // The offer type is read, but both A and B give specialOfferHFragment.
                when (PaywallType.fromValue(preferenceManager.offer)) {
                    PaywallType.A, PaywallType.B -> R.id.specialOfferHFragment
                }
            }
            OnboardingStep.TABS -> {
                // start treats this id specially and pops the back stack up to and including
                // splashFragment.
                R.id.insideNavigationFragment
            }
            OnboardingStep.ONBOARDING_PURCHASE -> {
                // The only step where the offer type changes the result. With getRawPath("US")
                // equal to "IN", both A and B give onboardingHPurchaseFragment; otherwise A gives
                // onboardingHPurchaseFragment and B gives onboardingTPurchaseFragment.
                if (resourceManager.getRawPath("US") == "IN") {
                    when (PaywallType.fromValue(preferenceManager.offer)) {
                        PaywallType.A, PaywallType.B -> R.id.onboardingHPurchaseFragment
                    }
                } else {
                    when (PaywallType.fromValue(preferenceManager.offer)) {
                        PaywallType.A -> R.id.onboardingHPurchaseFragment
                        PaywallType.B -> R.id.onboardingTPurchaseFragment
                    }
                }
            }
            OnboardingStep.FINAL_ONBOARDING -> {
                R.id.finalOnBoardingFragment
            }
            OnboardingStep.COACHING_OFFER -> {
                R.id.dogTrainerOfferFragment
            }
            OnboardingStep.START_ONBOARDING -> {
                R.id.startOnBoardingFragment
            }
            OnboardingStep.FIRST_START_ONBOARDING_E -> {
                R.id.startOnBoardingEFragment
            }
            OnboardingStep.CURRENT_ROLE_E -> {
                R.id.currentRoleOnBoardingEFragment
            }
            OnboardingStep.FIRST_START_ONBOARDING -> {
                R.id.secondOnBoardingFragment
            }
            OnboardingStep.FOURTH_ONBOARDING -> {
                R.id.sixthOnBoardingFragment
            }
            OnboardingStep.SECOND_START_ONBOARDING -> {
                R.id.thirdOnBoardingBFragment
            }
            OnboardingStep.SECOND_START_ONBOARDING_E -> {
                R.id.secondOnBoardingEFragment
            }
            OnboardingStep.PUPPY_PARENT_E -> {
                R.id.puppyParentOnBoardingEFragment
            }
            OnboardingStep.DOG_PARENT_E -> {
                R.id.dogParentOnBoardingEFragment
            }
            OnboardingStep.WANNABE_PARENT_E -> {
                R.id.wannabeDogParentOnBoardingEFragment
            }
            OnboardingStep.WIN_BACK_PAYWALL -> {
                R.id.winBackPayWallFragment
            }
            OnboardingStep.OFFER -> {
                R.id.expensiveOfferFragment
            }
            OnboardingStep.FAQ_PUPPY -> {
                R.id.puppyFAQFragment
            }
            OnboardingStep.TRAINING -> {
                R.id.problemListFragment
            }
            OnboardingStep.KNOWLEDGE -> {
                R.id.lanvoLorFragment
            }
            OnboardingStep.BEHAVIOR_PROBLEMS -> {
                R.id.zenmeNixFragment
            }
            OnboardingStep.DOG_BEHAVIOR -> {
                R.id.dogBehaviorListFragment
            }
            OnboardingStep.HEALTHCARE -> {
                R.id.healthCareListFragment
            }
            OnboardingStep.STORE_LIST -> {
                R.id.storeListFragment
            }
            OnboardingStep.PROFILE -> {
                // Uses the activity's R.string.language resource: exactly "en" gives
                // profileFragment, and any other value gives profileLocFragment.
                if (activity.getString(R.string.language) == "en") {
                    R.id.profileFragment
                } else {
                    R.id.profileLocFragment
                }
            }
            OnboardingStep.SPLASH -> {
                // This id is the pop target that start uses when navigating to the tabs
                // destination.
                R.id.splashFragment
            }
            OnboardingStep.PAID_CHALLENGE -> {
                R.id.paidChallengesDescriptionFragment
            }
            OnboardingStep.CHALLENGE_INTERVAL -> {
                R.id.challengeCatalogueFragment
            }
            OnboardingStep.CHALLENGE_LIST -> {
                R.id.challengeDetailsFragment
            }
            OnboardingStep.PROGRAM_LIST -> {
                R.id.programDetailsFragment
            }
            OnboardingStep.PROGRAM_STEPS -> {
                R.id.programStepsFragment
            }
            OnboardingStep.COACHING_TIPS -> {
                R.id.programTipsFragment
            }
            OnboardingStep.COACHING_REMINDER -> {
                R.id.programReminderFragment
            }
            OnboardingStep.COACHING_INTERVAL -> {
                R.id.programIntervalFragment
            }
            OnboardingStep.CHALLENGE_COMPLETE -> {
                R.id.challengeCompleteFragment
            }
            OnboardingStep.CHALLENGE_PROCESS -> {
                R.id.currentCoursesDetailsFragment
            }
            OnboardingStep.WORKOUT_DAY_CONTENT -> {
                R.id.workoutDayContentFragment
            }
            OnboardingStep.WORKOUT_CONTENT -> {
                R.id.workoutContentFragment
            }
            OnboardingStep.WORKOUT_MY_CHANGED_PLAN -> {
                R.id.changedWorkoutPlanFragment
            }
            OnboardingStep.WORKOUT_COMPLETE_DAY -> {
                R.id.completeWorkoutDayFragment
            }
            OnboardingStep.COURSE -> {
                R.id.courseDetailFragment
            }
            OnboardingStep.LESSON -> {
                R.id.lessonDetailFragment
            }
            OnboardingStep.MIST_CONTENT -> {
                R.id.solviNixFragment
            }
            OnboardingStep.PROMO_ACTION -> {
                R.id.promoActionFragment
            }
            OnboardingStep.WEB_CONTENT -> {
                R.id.webViewFragment
            }
            OnboardingStep.ON_BOARDING_WELL_DONE -> {
                R.id.firstSessionWellDoneFragment
            }
            OnboardingStep.ON_BOARDING_BRAVO -> {
                R.id.firstSessionBravoFragment
            }
            OnboardingStep.ON_BOARDING_DAY_COMPLETED -> {
                R.id.firstSessionDayCompletedFragment
            }
            OnboardingStep.FIRST_SESSION_TRAINING -> {
                R.id.firstSessionTrainingFragment
            }
            OnboardingStep.FIRST_SESSION_STEPS -> {
                R.id.firstSessionStepsFragment
            }
            OnboardingStep.FIRST_SESSION_PLAYTIME -> {
                R.id.firstSessionPlaytimeFragment
            }
            OnboardingStep.FIRST_SESSION_CONGRATS -> {
                R.id.firstSessionCongratsFragment
            }
            OnboardingStep.FIRST_SESSION_REPEAT -> {
                R.id.firstSessionRepeatFragment
            }
            OnboardingStep.SESSION_COMPLETE -> {
                R.id.sessionCompleteFragment
            }
            OnboardingStep.NOTIFICATIONS_SETTINGS -> {
                // start catches 775 and opens the app's notification settings instead of
                // navigating.
                775
            }
            OnboardingStep.ALARMS_SETTINGS -> {
                // start catches 774 and, on Android 12 or newer, opens the exact alarm permission
                // screen.
                774
            }
            OnboardingStep.ASK_DOG_TRAINER_DESCRIPTION -> {
                R.id.askDogTrainerDescriptionFragment
            }
            OnboardingStep.DOG_PROFILE_CARD -> {
                R.id.postcardFragment
            }
            OnboardingStep.NAME -> {
                R.id.nameFragment
            }
            OnboardingStep.AGE -> {
                R.id.ageFragment
            }
            OnboardingStep.BREED -> {
                R.id.breedFragment
            }
            OnboardingStep.SELECT_DOG_BREED -> {
                R.id.selectDogBreedsFragment
            }
            OnboardingStep.CHALLENGE_POST_SUCCESS -> {
                R.id.evmeLorSuccessFragment
            }
            OnboardingStep.CHALLENGE_POST -> {
                R.id.evmeLorFragment
            }
            OnboardingStep.REPLY_DETAILS -> {
                R.id.ixneVelFragment
            }
            OnboardingStep.BEHAVIOR_ITEM -> {
                R.id.dogBehaviorItemFragment
            }
            OnboardingStep.DOG_BEHAVIOR_CONTENT -> {
                R.id.dogBehaviorContentFragment
            }
            OnboardingStep.DOG_BEHAVIOR_RESULT -> {
                R.id.dogBehaviorResultFragment
            }
            OnboardingStep.HEALTH_CARE_DETAILS -> {
                R.id.healthCareDetailFragment
            }
            OnboardingStep.CHALLENGE_DETAILS -> {
                R.id.challengeDetailFragment
            }
            OnboardingStep.CURRENT_CHALLENGE -> {
                R.id.currentChallengeFragment
            }
            OnboardingStep.TRAINING_COURSE -> {
                R.id.trainingCourseFragment
            }
            OnboardingStep.SKILL_DETAILS -> {
                R.id.skillDetailsFragment
            }
            OnboardingStep.LOGIN -> {
                R.id.logInFragment
            }
            OnboardingStep.START_FEEDING -> {
                R.id.startFeedingFragment
            }
            OnboardingStep.FOOD_PREFERENCES -> {
                R.id.dogFoodPreferencesFragment
            }
            OnboardingStep.DOG_AGE -> {
                R.id.dogAgeFragment
            }
            OnboardingStep.SHOOT_SIZE -> {
                R.id.dogSizeFragment
            }
            OnboardingStep.SPAYED -> {
                R.id.dogSpayedFragment
            }
            OnboardingStep.DOG_CONDITION -> {
                R.id.dogConditionTypeFragment
            }
            OnboardingStep.DOG_FOOD_TYPES -> {
                R.id.dogFoodTypeFragment
            }
            OnboardingStep.LOADING -> {
                R.id.preparingResultFragment
            }
            OnboardingStep.FOOD_RESULT -> {
                R.id.resultFragment
            }
            OnboardingStep.SCHEDULER -> {
                R.id.scheduleFragment
            }
            OnboardingStep.ABOUT_WET_FOOD -> {
                R.id.aboutWetFoodFragment
            }
            OnboardingStep.PROFILE_EDIT -> {
                R.id.profileEditFragment
            }
            OnboardingStep.REVIEW -> {
                R.id.leaveReviewFragment
            }
            OnboardingStep.GAMES_TRICKS -> {
                R.id.gamesFragment
            }
            OnboardingStep.DOG_TRAINER_FAQ -> {
                R.id.dogTrainerFaqFragment
            }
            OnboardingStep.TRICKS -> {
                R.id.tricksFragment
            }
            OnboardingStep.TRAINERS -> {
                R.id.askDogTrainerFragment
            }
            OnboardingStep.VPN -> {
                R.id.vpnFragment
            }
            OnboardingStep.WELCOME -> {
                R.id.welcomeFragment
            }
            OnboardingStep.SETTINGS -> {
                R.id.settingsFragment
            }
            OnboardingStep.BECOME_INFLUENCER -> {
                R.id.becomeInfluencerFragment
            }
            OnboardingStep.EARN_MONEY -> {
                R.id.earnMoneyWeldaLioFragment
            }
            OnboardingStep.REFERRAL_DETAILS -> {
                R.id.referralDetailsFragment
            }
            OnboardingStep.TEST_CONTENT -> {
                R.id.testContentFragment
            }
            OnboardingStep.LANGUAGE -> {
                R.id.languageFragment
            }
            OnboardingStep.BARK_BOX -> {
                R.id.barkBoxFragment
            }
            OnboardingStep.CERTIFICATE -> {
                R.id.certificateFragment
            }
            OnboardingStep.TRAINING_WITHOUT_TABS -> {
                R.id.trainingWithoutTabsFragment
            }
            OnboardingStep.CONTACT_US -> {
                R.id.contactUs
            }
            OnboardingStep.WELCOME_OFFER -> {
                R.id.welcomeOfferFragment
            }
            OnboardingStep.QUIZ_LIST -> {
                R.id.quizzesListFragment
            }
            OnboardingStep.QUIZ_START -> {
                R.id.quizzesStartFragment
            }
            OnboardingStep.QUIZ_RESULT -> {
                R.id.quizzesResultFragment
            }
            OnboardingStep.QUIZ_QUESTION -> {
                R.id.quizzesQuestionsFragment
            }
            OnboardingStep.QUIZ -> {
                R.id.lessonDetailsStepsFragment
            }

            OnboardingStep.BEHAVIOR_QUESTIONNAIRE -> {
                R.id.minoNixFragment
            }

            OnboardingStep.DOG_TRAINER_COACHING_OFFER -> {
                R.id.dogTrainerCoachingOfferFragment
            }

            OnboardingStep.ONBOARDING_K_START -> {
                R.id.onboardingKStartFragment
            }
            OnboardingStep.ONBOARDING_K_NEXT -> {
                R.id.onboardingKSecondFragment
            }
            OnboardingStep.ONBOARDING_K_CURRENT_ROLE -> {
                R.id.onboardingKThirdFragment
            }
            OnboardingStep.ONBOARDING_K_THIRD -> {
                R.id.onboardingKFourthFragment
            }
            OnboardingStep.CURRENT_ROLE_K -> {
                R.id.currentRoleOnBoardingKFragment
            }
            OnboardingStep.PUPPY_PARENT_K -> {
                R.id.puppyParentOnBoardingKFragment
            }
            OnboardingStep.DOG_PARENT_K -> {
                R.id.dogParentOnBoardingKFragment
            }
            OnboardingStep.WANNABE_PARENT_K -> {
                R.id.wannabeDogParentOnBoardingKFragment
            }
            OnboardingStep.ONBOARDING_L_FIRST -> {
                R.id.lorlaRenFirstFragment
            }
            OnboardingStep.ONBOARDING_L_SECOND -> {
                R.id.lorlaRenSecondFragment
            }
            OnboardingStep.ONBOARDING_L_THIRD -> {
                R.id.lorlaRenThirdFragment
            }
            OnboardingStep.ONBOARDING_L_FOURTH -> {
                R.id.lorlaRenFourthFragment
            }
            OnboardingStep.ONBOARDING_L_FIFTH -> {
                R.id.lorlaRenFifthFragment
            }
            OnboardingStep.ONBOARDING_L_SIX -> {
                R.id.lorlaRenSixFragment
            }
            OnboardingStep.ONBOARDING_L_SEVEN -> {
                R.id.lorlaRenSevenFragment
            }
            OnboardingStep.ONBOARDING_N_FIRST -> {
                R.id.onboardingNFirstFragment
            }
            OnboardingStep.ONBOARDING_N_SECOND -> {
                R.id.onboardingNSecondFragment
            }
            OnboardingStep.ONBOARDING_N_THIRD -> {
                R.id.onboardingNThirdFragment
            }
            OnboardingStep.ONBOARDING_N_FOURTH -> {
                R.id.onboardingNFourthFragment
            }
            OnboardingStep.ONBOARDING_N_FIFTH -> {
                R.id.onboardingNFifthFragment
            }
            OnboardingStep.ONBOARDING_N_SIXTH -> {
                R.id.onboardingNSixthFragment
            }
            OnboardingStep.ONBOARDING_N_SEVENTH -> {
                R.id.onboardingNSeventhFragment
            }
            OnboardingStep.ONBOARDING_N_EIGHTH -> {
                R.id.onboardingNEighthFragment
            }
            OnboardingStep.ONBOARDING_N_NINTH -> {
                R.id.onboardingNNinthFragment
            }
            OnboardingStep.COURSE_INTRO_START -> {
                R.id.weldeLioStartFragment
            }
            OnboardingStep.COURSE_INTRO_INTRODUCTION -> {
                R.id.weldeLioIntroductionFragment
            }
            OnboardingStep.COURSE_INTRO_STREAK -> {
                R.id.weldeLioStreakFragment
            }
            OnboardingStep.CLICKER -> {
                R.id.clickerFragment
            }
            OnboardingStep.BARKING_RESULT -> {
                R.id.barkingResultFragment
            }
            OnboardingStep.VET_CHAT_WELCOME -> {
                R.id.fensaZoWelcomeFragment
            }
            OnboardingStep.DOG_TRAINER_CHAT_WELCOME -> {
                R.id.dogTrainerChatWelcomeFragment
            }
            OnboardingStep.FIRST_SESSION_LEARNING -> {
                R.id.firstSessionLearningFragment
            }
        }
    }
}

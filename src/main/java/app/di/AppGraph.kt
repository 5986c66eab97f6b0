/*
 * Declares the application's object graph as one interface of non-null, read-only properties. Each
 * property is typed to one interactor, holder, use case or store, or to the database. Code that is
 * handed an AppGraph reaches these collaborators through it instead of building them itself. The
 * interface fixes only each property's type. Whether a getter returns one shared instance or a new
 * one, and when that instance is created, is decided by the implementing class.
 */
package app.di

import app.analytics.PurchaseStore
import app.interactors.AskTrainerFaqStore
import app.interactors.ChallengeDataHolder
import app.interactors.ChallengeHolder
import app.interactors.ChallengeInteractor
import app.interactors.ChallengeUnlockScheduler
import app.interactors.ChallengesRepositoryHolder
import app.interactors.ChallengesUseCase
import app.interactors.CoursesInteractor
import app.interactors.ContentProgressUpdater
import app.interactors.ConversationDataHandleInteractor
import app.interactors.DashboardContentBuilder
import app.interactors.DogBreedsInteractor
import app.interactors.DogBehaviorInteractor
import app.interactors.ExperimentsInteractor
import app.interactors.FeedingScheduleResolver
import app.interactors.FirstSessionLessonInteractor
import app.interactors.FirstSessionLessonProvider
import app.interactors.FirstSessionStateInteractor
import app.interactors.GamesRepositoryHolder
import app.interactors.HealthCareHolder
import app.interactors.KnowledgeItemsProvider
import app.interactors.KnowledgeUseCase
import app.interactors.PaidChallengeItemStatusUpdater
import app.interactors.PaidChallengeLevelStatusUpdater
import app.interactors.PaidChallengeStore
import app.interactors.RendatiaReminderTask
import app.interactors.ProductRepositoryHolder
import app.interactors.PuppyFaqInteractor
import app.interactors.QuestionRepositoryHolder
import app.interactors.QuizHolder
import app.interactors.QuizRepositoryHolder
import app.interactors.ReferralInteractor
import app.interactors.ReminderProgramNotifier
import app.interactors.SetUpNotificationInteractor
import app.interactors.SettingsUseCase
import app.interactors.SkillsUseCase
import app.interactors.StoresHolder
import app.interactors.StreakRepositoryHolder
import app.interactors.StreakRepositoryHolder2
import app.interactors.SubscriptionUseCase
import app.interactors.SystemHolder
import app.interactors.TestContentHolder
import app.interactors.TricksInteractor
import app.interactors.WhistleClickerInteractor
import app.interactors.WorkoutHolder
import app.interactors.WorkoutInteractor
import app.interactors.WorkoutProgressHolder
import app.interactors.WorkoutRepositoryHolder
import app.interactors.WorkoutSessionHolder
import app.interactors.WorkoutSource
import app.interactors.WorkoutCompleteUseCase
import app.interactors.AnalyticsAttribution
import app.interactors.SessionEventLogger
import com.weldalio.android.data.database.WeldaLioDatabase

/**
 * Adding a property here forces every implementing class to provide it, and removing one breaks
 * every caller that reads it.
 */
interface AppGraph {
    /**
     * Property order carries no meaning: each entry is an independent abstract getter, so
     * reordering affects neither implementations nor callers.
     */
    val firstSessionStateInteractor: FirstSessionStateInteractor
    val experimentsInteractor: ExperimentsInteractor
    val dogBreedsInteractor: DogBreedsInteractor
    val askTrainerFaqStore: AskTrainerFaqStore
    val quizHolder: QuizHolder
    val challengesRepositoryHolder: ChallengesRepositoryHolder
    val workoutInteractor: WorkoutInteractor
    val workoutHolder: WorkoutHolder
    val paidChallengeStore: PaidChallengeStore
    val firstSessionLessonInteractor: FirstSessionLessonInteractor
    val workoutRepositoryHolder: WorkoutRepositoryHolder
    val puppyFaqInteractor: PuppyFaqInteractor
    /**
     * This property and streakRepositoryHolder2 are declared with different types,
     * StreakRepositoryHolder and StreakRepositoryHolder2, so they are separate members read
     * independently.
     */
    val streakRepositoryHolder: StreakRepositoryHolder
    val knowledgeItemsProvider: KnowledgeItemsProvider
    val contentProgressUpdater: ContentProgressUpdater
    val questionRepositoryHolder: QuestionRepositoryHolder
    val rendatiaReminderTask: RendatiaReminderTask
    val challengesUseCase: ChallengesUseCase
    val setUpNotificationInteractor: SetUpNotificationInteractor
    val knowledgeUseCase: KnowledgeUseCase
    /**
     * This is the only member typed to the database class rather than to an app.interactors or
     * app.analytics type, so callers that read it work with persistence directly.
     */
    val database: WeldaLioDatabase
    val coursesInteractor: CoursesInteractor
    val feedingScheduleResolver: FeedingScheduleResolver
    val challengeDataHolder: ChallengeDataHolder
    val challengeInteractor: ChallengeInteractor
    val workoutSessionHolder: WorkoutSessionHolder
    val subscriptionUseCase: SubscriptionUseCase
    val sessionEventLogger: SessionEventLogger
    val quizRepositoryHolder: QuizRepositoryHolder
    val settingsUseCase: SettingsUseCase
    val firstSessionLessonProvider: FirstSessionLessonProvider
    val paidChallengeLevelStatusUpdater: PaidChallengeLevelStatusUpdater
    val gamesRepositoryHolder: GamesRepositoryHolder
    val challengeUnlockScheduler: ChallengeUnlockScheduler
    val whistleClickerInteractor: WhistleClickerInteractor
    val systemHolder: SystemHolder
    val healthCareHolder: HealthCareHolder
    val reminderProgramNotifier: ReminderProgramNotifier
    val referralInteractor: ReferralInteractor
    val testContentHolder: TestContentHolder
    val tricksInteractor: TricksInteractor
    val storesHolder: StoresHolder
    val streakRepositoryHolder2: StreakRepositoryHolder2
    val workoutProgressHolder: WorkoutProgressHolder
    val workoutSource: WorkoutSource
    val conversationDataHandleInteractor: ConversationDataHandleInteractor
    val challengeHolder: ChallengeHolder
    val workoutCompleteUseCase: WorkoutCompleteUseCase
    val dashboardContentBuilder: DashboardContentBuilder
    val analyticsAttribution: AnalyticsAttribution
    /**
     * Unlike its neighbours, this type is imported from app.analytics rather than app.interactors.
     */
    val purchaseStore: PurchaseStore
    val paidChallengeItemStatusUpdater: PaidChallengeItemStatusUpdater
    val skillsUseCase: SkillsUseCase
    val productRepositoryHolder: ProductRepositoryHolder
    val dogBehaviorInteractor: DogBehaviorInteractor
}

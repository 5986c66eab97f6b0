/*
 * Builds the app's object graph by hand and serves it through the many component interfaces that
 * this one class implements. Properties initialize top to bottom. A ContextProvider over the
 * ApplicationHolder feeds the factories, and most factories are wrapped by doubleCheck, so each
 * yields one shared instance, created on its first get(). Overrides that return a provider's get()
 * hand out that shared singleton. Overrides whose getter calls a constructor build a fresh
 * interactor or holder on every read, around the shared repositories. The function-style overrides
 * at the end often alias those properties for callers that expect methods.
 */
package app.di3

import app.analytics.AnalyticsSink
import app.analytics.AnalyticsTracker
import app.analytics.DeviceInfo2
import app.analytics.ErrorListener
import app.analytics.NameProvider
import app.analytics.PurchaseStore
import app.analytics.ResourceProvider
import app.analytics.ResultListener
import app.analytics.SettingsHolder
import app.analytics.SettingsStore
import app.analytics.TitleProvider
import app.analytics.UserPreferences
import app.analytics.VoidCallback
import app.bridge.ConnectivityChecker
import app.config.RemoteConfig
import app.converter.FeedingScheduleConverter
import app.converter.FeedingScheduleConverterProvider
import app.converter.RemoteConfigMapper
import app.converter.RemoteConfigMapperProvider
import app.di.AppGraph
import app.di.ServiceProvider
import com.weldalio.android.injection.purchase.PurchaseComponent
import app.di2.ApiMapperFactory
import app.di2.ApiResourceProvider
import app.di2.ApplicationBridgeProvider
import app.di2.ApplicationHelperProvider
import app.di2.ApplicationHolder
import app.di2.ApplicationSharedProvider
import app.di2.ApplicationStubProvider
import app.di2.ConnectionAwareFactory
import app.di2.ContextDialogProvider
import app.di2.ContextEmptyProvider
import app.di2.ContextHelperProvider
import app.di2.ContextPreferenceProvider
import app.di2.ContextProvider
import app.di2.ContextProviderFactory
import app.di2.ContextServiceProvider
import app.di2.ContextStubProvider
import app.di2.DataProvider
import app.di2.DatabaseAnalyticsFactory
import app.di2.DatabaseAnalyticsPreferenceFactory
import app.di2.DatabaseResourceFactory
import app.di2.DatabaseResourceHelperProvider
import app.di2.DatabaseResourceProvider
import app.di2.EncryptedPreferencesFactory
import app.di2.WeldaLioDatabaseProvider
import app.di2.ExperimentsInteractorProvider
import app.di2.HomeDependenciesProvider
import app.di2.LibraryMapperProvider
import app.di2.NotificationRepositoryProvider
import app.di2.PreferenceHandlerFactory
import app.di2.PreferenceHelperProvider
import app.di2.PurchaseAttributionFactory
import app.di2.RemoteConfigRepositoryProvider
import app.di2.RepositoryProvider
import app.di2.ResourceCalculatorProvider
import app.di2.ResourceDatabaseFactory
import app.di2.ResourceDatabaseHolderFactory
import app.di2.ResourceDatabaseProvider
import app.di2.ResourceHelperProvider
import app.di2.ChallengeLevelRepository
import app.di2.FirstSessionLessonSource
import app.di2.ResourceMapperProvider
import app.di2.ResourceOnlyFactory
import app.di2.ResourceRepositoryProvider
import app.di2.RetrofitClientProvider
import app.di2.ScheduleUseCaseProvider
import app.di2.ServiceContextFactory
import app.di2.SettingsRepositoryProvider
import app.di2.WorkoutRepositoryProvider
import app.helpers.AppUtils
import app.interactors.AnalyticsAttribution
import app.interactors.AskTrainerFaqStore
import app.interactors.ChallengeDataHolder
import app.interactors.ChallengeHolder
import app.interactors.ChallengeInteractor
import app.interactors.ChallengeUnlockScheduler
import app.interactors.ChallengesRepositoryHolder
import app.interactors.ChallengesUseCase
import app.interactors.CommentUseCase
import app.interactors.ContentProgressUpdater
import app.interactors.ConversationDataHandleInteractor
import app.interactors.CoursesInteractor
import app.interactors.DashboardContentBuilder
import app.interactors.DogBehaviorInteractor
import app.interactors.DogBreedsInteractor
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
import app.interactors.WorkoutCompleteUseCase
import app.interactors.WorkoutHolder
import app.interactors.WorkoutInteractor
import app.interactors.WorkoutProgressHolder
import app.interactors.WorkoutRepositoryHolder
import app.interactors.WorkoutSessionHolder
import app.interactors.WorkoutSource
import app.repository.BooleanFlowSource
import app.repository.BooleanProvider
import app.repository.ChallengeRepository
import app.repository.CourseRepository
import app.repository.DogBehaviorRepository
import app.repository.FeedingScheduleSource
import app.repository.FilteredFlowSource
import app.repository.FlagFlowSource
import app.repository.FlowDataSource
import app.repository.FlowSource
import app.repository.FlowUserProvider
import app.repository.HomeScreenRepository
import app.repository.IndexedSuspendFetcher
import app.repository.NotificationSettingsStore
import app.repository.ObservableProvider
import app.repository.PendingTaskStore
import app.repository.RemoteConfigService
import app.repository.RemoteSyncService
import app.repository.SettingsUpdater
import app.repository.StateFlowProvider
import app.repository.StatusUpdater
import app.repository.StreakRepository
import app.repository.SuspendRefresher
import app.repository.SuspendToggler
import app.repository.UserIdProvider
import app.repository.VervRepository
import app.repository.WorkoutRepository
import app.repository.ContentSource
import app.remote.api.WeldalioApi
import app.mapper2.WeldaLioApiMapperImpl
import app.repository2.CommentRepository
import app.analytics.NetworkMonitor
import di.DiscussionComponent
import di.RouterComponent
import repository.SessionRepository2
import app.repository2.StoreRepository
import com.weldalio.android.data.database.WeldaLioDatabase
import dagger.internal.Provider as d_2

class AppComponent(
    private val appModule: ApplicationHolder
) : ServiceProvider, AppGraph, com.weldalio.android.common.di.app.AppComponent, PurchaseComponent, DiscussionComponent, RouterComponent,
    di.AppComponent, com.weldalio.android.core.di.component.AppComponent, app.shared.core.injection.component.AppComponent,
    app.shared.core.infra.di.component.CoreComponent, app.main.code.di.component.AppComponent,
    app.main.code.core.di.component.CommonComponent, di.MainComponent, di.ComponentFactory, di.NavigationComponent {
    /**
     * Same reference as this; quizHolder reads its provider through it, which is identical to
     * reading the field directly.
     */
    private val self = this

    /**
     * Root of the graph: built once from the constructor's ApplicationHolder and passed to the
     * context-based factories below.
     */
    private val contextProvider: ContextProvider = ContextProvider(appModule)

    @JvmField val resourceManagerProvider: d_2<ResourceProvider> = doubleCheck(ContextProviderFactory(contextProvider))
    @JvmField val preferenceManager: d_2<UserPreferences>  = doubleCheck(ContextServiceProvider(contextProvider))
    /**
     * The shared AnalyticsTracker, handed to several repository factories and returned by
     * analyticsTracker.
     */
    private val appDataSource: d_2<AnalyticsTracker>  = doubleCheck(ApplicationBridgeProvider(contextProvider))
    /**
     * The encrypted SettingsStore: settingsStore, encryptedPrefs and the attribution and
     * notification interactors all receive this one instance.
     */
    private val encryptedPreferenceManager: d_2<SettingsStore>  = doubleCheck(ApplicationStubProvider(contextProvider))
    /**
     * Holder.INSTANCE factories take no arguments, so providers built from them depend on nothing
     * else in the graph.
     */
    private val deviceInfoProvider: d_2<VoidCallback>  = doubleCheck(DataProvider.Holder.INSTANCE)
    private val analyticsProvider: d_2<NameProvider>  = doubleCheck(ContextHelperProvider(contextProvider))
    private val remoteConfigProvider: d_2<ResultListener>  = doubleCheck(RepositoryProvider.Holder.INSTANCE)
    /**
     * Takes preferenceManager, so it has to stay declared after that field: Kotlin runs property
     * initializers in order, and an earlier position would pass a field that is still null.
     */
    private val notificationResolverProvider: d_2<DeviceInfo2>  = doubleCheck(PreferenceHelperProvider(preferenceManager))
    private val networkInfoProvider: d_2<TitleProvider>  = doubleCheck(ContextDialogProvider(contextProvider))
    /**
     * The single WeldalioApi, shared by the mapper factory and by each WeldaLioApiMapperImpl built
     * in the getters below.
     */
    private val apiService: d_2<WeldalioApi>  = doubleCheck(RetrofitClientProvider.Holder.INSTANCE)


    /**
     * Not wrapped in doubleCheck here; reminderRepositoryProvider and feedbackRepositoryProvider
     * both receive this same factory object.
     */
    private val apiMapperProvider: ServiceContextFactory = ServiceContextFactory(apiService,
        contextProvider,
        resourceManagerProvider,
    )
    /**
     * SubscriptionUseCase wraps this VervRepository, so subscriptionUseCase and its aliases share
     * one repository even though each read builds a new use case.
     */
    private val reminderRepositoryProvider: d_2<VervRepository>  = doubleCheck(ApiMapperFactory(apiMapperProvider,
        resourceManagerProvider,
        preferenceManager,
        appDataSource,
    ))

    /**
     * One WeldaLioDatabase for the whole graph: the database-backed repository factories below
     * take this provider, and database returns it directly.
     */
    private val databaseProvider: d_2<WeldaLioDatabase>  = doubleCheck(WeldaLioDatabaseProvider(contextProvider))
    private val streakRepositoryProvider: d_2<StreakRepository>  = doubleCheck(DatabaseAnalyticsFactory(databaseProvider,
        appDataSource,
    ))
    /**
     * ApplicationSharedProvider is built inline without doubleCheck; the RemoteConfig produced
     * here goes to experimentsRepositoryProvider and is also returned by configDependency.
     */
    private val dailyGoalProvider: d_2<RemoteConfig>  = doubleCheck(ConnectionAwareFactory(preferenceManager,
        resourceManagerProvider,
        ApplicationSharedProvider(contextProvider),
    ))

    /**
     * Passes the Holder object itself, so that object must be a provider of RemoteConfigMapper for
     * doubleCheck to accept it; quizDataProvider uses the same pattern.
     */
    private val quizSourceProvider: d_2<RemoteConfigMapper>  = doubleCheck(RemoteConfigMapperProvider.Holder)
    /**
     * Needs dailyGoalProvider and quizSourceProvider, both declared just above; this
     * HomeScreenRepository backs experimentsInteractor and setUpNotificationInteractor.
     */
    private val experimentsRepositoryProvider: d_2<HomeScreenRepository>  = doubleCheck(RemoteConfigRepositoryProvider(
        resourceManagerProvider,
        preferenceManager,
        dailyGoalProvider,
        quizSourceProvider,
        appDataSource,
    ))
    /**
     * Left unmemoized here and used only as an input to coursesRepositoryProvider; the
     * experimentsInteractor getter builds its own ExperimentsInteractor rather than going through
     * this provider.
     */
    private val experimentsInteractorProvider = ExperimentsInteractorProvider(experimentsRepositoryProvider)

    /**
     * Depends on six earlier entries, including streakRepositoryProvider and the experiments
     * interactor provider; coursesInteractor and dashboardContentBuilder share the resulting
     * CourseRepository.
     */
    private val coursesRepositoryProvider: d_2<CourseRepository>  = doubleCheck(HomeDependenciesProvider(resourceManagerProvider,
        databaseProvider,
        appDataSource,
        preferenceManager,
        streakRepositoryProvider,
        experimentsInteractorProvider,
    ))
    /**
     * From here to todayRepositoryProvider, each repository is built from resourceManagerProvider
     * plus, where passed, the database, preferences, analytics tracker or API mapper. Each is
     * wrapped, so one repository backs every getter that reads it.
     */
    private val exerciseRepositoryProvider: d_2<FilteredFlowSource>  = doubleCheck(ResourceMapperProvider(resourceManagerProvider))

    /**
     * askTrainerFaqStore's StateFlowProvider, built from resources alone.
     */
    private val courseProgressRepositoryProvider: d_2<StateFlowProvider>  = doubleCheck(ChallengeLevelRepository(resourceManagerProvider))
    private val settingsRepositoryProvider: d_2<BooleanFlowSource>  = doubleCheck(EncryptedPreferencesFactory(resourceManagerProvider,
        preferenceManager,
        encryptedPreferenceManager,
    ))
    private val userRepositoryProvider: d_2<FlowSource>  = doubleCheck(LibraryMapperProvider(resourceManagerProvider))
    /**
     * The FlowUserProvider that dogBreedsInteractor wraps, despite the field's name.
     */
    private val subscriptionRepositoryProvider: d_2<FlowUserProvider>  = doubleCheck(FirstSessionLessonSource(resourceManagerProvider))
    private val workoutSourceProvider: d_2<FlagFlowSource>  = doubleCheck(ResourceHelperProvider(resourceManagerProvider))
    /**
     * Takes the database, preferences and analytics tracker as well as resources;
     * dogBehaviorInteractor wraps it.
     */
    private val dogRepositoryProvider: d_2<DogBehaviorRepository>  = doubleCheck(DatabaseAnalyticsPreferenceFactory(resourceManagerProvider,
        databaseProvider,
        preferenceManager,
        appDataSource,
    ))

    /**
     * The FlowDataSource behind healthCareHolder.
     */
    private val achievementRepositoryProvider: d_2<FlowDataSource>  = doubleCheck(ResourceCalculatorProvider(resourceManagerProvider))
    /**
     * petRepositoryProvider, notificationRepositoryProvider, mealRepositoryProvider,
     * walkRepositoryProvider and challengeRepositoryProvider each combine resources with the
     * shared database; their getters are tricksInteractor, skillsUseCase, gamesRepositoryHolder,
     * testContentHolder and challengesUseCase.
     */
    private val petRepositoryProvider: d_2<SuspendToggler>  = doubleCheck(ResourceDatabaseProvider(resourceManagerProvider, databaseProvider))
    private val notificationRepositoryProvider: d_2<StatusUpdater>  = doubleCheck(ResourceDatabaseFactory(resourceManagerProvider, databaseProvider))
    private val mealRepositoryProvider: d_2<NotificationSettingsStore>  = doubleCheck(ResourceRepositoryProvider(resourceManagerProvider, databaseProvider))
    private val walkRepositoryProvider: d_2<SettingsUpdater>  = doubleCheck(DatabaseResourceFactory(resourceManagerProvider, databaseProvider))
    private val challengeRepositoryProvider: d_2<SuspendRefresher>  = doubleCheck(ResourceDatabaseHolderFactory(resourceManagerProvider, databaseProvider))
    /**
     * Its API access goes through apiMapperProvider; referralInteractor wraps this
     * RemoteConfigService.
     */
    private val feedbackRepositoryProvider: d_2<RemoteConfigService>  = doubleCheck(ApiResourceProvider(resourceManagerProvider, apiMapperProvider))
    private val todayRepositoryProvider: d_2<ObservableProvider>  = doubleCheck(ResourceOnlyFactory(resourceManagerProvider))

    /**
     * Fully qualified because app.di.ServiceProvider, which is imported and implemented by this
     * class, has the same simple name.
     */
    private val todayViewSourceProvider: d_2<ContentSource>  = doubleCheck(app.di2.ServiceProvider.Holder.INSTANCE)

    /**
     * The WorkoutRepository behind many getters (workoutInteractor, workoutHolder,
     * workoutSessionHolder, workoutSource and others), which therefore all receive the same
     * repository instance.
     */
    private val workoutRepositoryProvider: d_2<WorkoutRepository>  = doubleCheck(WorkoutRepositoryProvider(resourceManagerProvider, preferenceManager))
    /**
     * The shared PendingTaskStore behind firstSessionStateInteractor,
     * firstSessionLessonInteractor, firstSessionLessonProvider and dashboardContentBuilder.
     */
    private val firstSessionRepositoryProvider: d_2<PendingTaskStore>  = doubleCheck(SettingsRepositoryProvider(resourceManagerProvider,
        databaseProvider,
        preferenceManager,
    ))

    /**
     * Typed PurchaseStore. It is returned as purchaseStore and is also passed as
     * SetUpNotificationInteractor's resolver and to the paid-challenge repository, so all three
     * use one instance.
     */
    private val notificationManagerProvider: d_2<PurchaseStore>  = doubleCheck(ApplicationHelperProvider(contextProvider))
    /**
     * Must follow notificationManagerProvider, its last argument. This ChallengeRepository is the
     * one wrapped by the paid-challenge getters, unlock scheduling, reminders and the dashboard.
     */
    private val paidChallengesRepositoryProvider: d_2<ChallengeRepository>  = doubleCheck(NotificationRepositoryProvider(preferenceManager,
        resourceManagerProvider,
        databaseProvider,
        notificationManagerProvider,
    ))
    /**
     * The shared RemoteSyncService used by quizHolder, quizRepositoryHolder and
     * dashboardContentBuilder.
     */
    private val quizRepositoryProvider: d_2<RemoteSyncService>  = doubleCheck(DatabaseResourceHelperProvider(resourceManagerProvider, databaseProvider))

    private val quizDataProvider: d_2<FeedingScheduleConverter>  = doubleCheck(FeedingScheduleConverterProvider.Holder)
    /**
     * Combines the converter from quizDataProvider with resources and preferences;
     * feedingScheduleResolver wraps the result.
     */
    private val feedingScheduleSourceProvider: d_2<FeedingScheduleSource>  = doubleCheck(ScheduleUseCaseProvider(quizDataProvider,
        resourceManagerProvider,
        preferenceManager,
    ))
    /**
     * systemHolder's BooleanProvider, built over preferences only.
     */
    private val reviewRepositoryProvider: d_2<BooleanProvider>  = doubleCheck(PreferenceHandlerFactory(preferenceManager))


    /**
     * Not private; purchaseEvents passes the UserIdProvider from this provider as the app's user
     * id.
     */
    val dayPlanRepositoryProvider: d_2<UserIdProvider>  = doubleCheck(ContextPreferenceProvider(contextProvider, preferenceManager))
    private val reminderSchedulerProvider: d_2<ErrorListener>  = doubleCheck(ContextStubProvider(contextProvider))
    private val alarmProvider: d_2<AnalyticsSink>  = doubleCheck(ContextEmptyProvider(contextProvider))
    /**
     * Depends on alarmProvider just above; the one SettingsHolder goes to attributionResolver,
     * analyticsAttribution and conversationDataHandleInteractor.
     */
    private val analyticsAttributionResolver: d_2<SettingsHolder>  = doubleCheck(PurchaseAttributionFactory(alarmProvider))
    /**
     * The IndexedSuspendFetcher behind whistleClickerInteractor, over resources and the database.
     */
    private val onboardingRepositoryProvider: d_2<IndexedSuspendFetcher>  = doubleCheck(DatabaseResourceProvider(resourceManagerProvider, databaseProvider))

    /**
     * A getter written as get() = Constructor(...) builds a new object on every read; only the
     * argument taken from a doubleCheck provider is shared, so two reads give two different
     * interactors over one repository.
     */
    override val firstSessionStateInteractor get() = FirstSessionStateInteractor(
        firstSessionRepositoryProvider.get()
    )
    /**
     * A new ExperimentsInteractor on each read; experimentsInteractor(), abTestManager() and
     * purchaseAnalytics all go through this getter.
     */
    override val experimentsInteractor get() = ExperimentsInteractor(
        experimentsRepositoryProvider.get()
    )

    override val dogBreedsInteractor get() = DogBreedsInteractor(
        subscriptionRepositoryProvider.get()
    )

    override val askTrainerFaqStore get() = AskTrainerFaqStore(
        courseProgressRepositoryProvider.get()
    )

    /**
     * These four return the shared singletons themselves, not new wrappers.
     */
    override val deviceInfo get() = notificationResolverProvider.get()
    override val titleProvider get() = networkInfoProvider.get()
    override val resourceManager get() = resourceManagerProvider.get()
    override val nameProvider get() = analyticsProvider.get()
    override val quizHolder get() = QuizHolder(self.quizRepositoryProvider.get())
    override val challengesRepositoryHolder get() = ChallengesRepositoryHolder(
        paidChallengesRepositoryProvider.get(),
    )
    /**
     * Example: reading workoutInteractor twice gives two WorkoutInteractor objects, yet both wrap
     * the WorkoutRepository created by the first workoutRepositoryProvider.get().
     */
    override val workoutInteractor get() = WorkoutInteractor(
        workoutRepositoryProvider.get()
    )
    override val workoutHolder get() = WorkoutHolder(
        workoutRepositoryProvider.get()
    )
    /**
     * paidChallengeStore, contentProgressUpdater, challengeDataHolder, challengeInteractor,
     * challengeHolder and the status updaters below all wrap the same paid-challenge repository.
     */
    override val paidChallengeStore get() = PaidChallengeStore(
        paidChallengesRepositoryProvider.get()
    )
    override val firstSessionLessonInteractor get() = FirstSessionLessonInteractor(
        firstSessionRepositoryProvider.get(),
    )
    override val workoutRepositoryHolder get() = WorkoutRepositoryHolder(
        workoutRepositoryProvider.get()
    )
    /**
     * A new ConnectivityChecker over the Application on each read, with no provider behind it;
     * errorHandler() returns this getter's result as a NetworkMonitor.
     */
    override val connectivityChecker: ConnectivityChecker get() {
        return ConnectivityChecker(appModule.application)
    }

    override val puppyFaqInteractor get() = PuppyFaqInteractor(
        workoutSourceProvider.get()
    )

    override val streakRepositoryHolder get() = StreakRepositoryHolder(
        streakRepositoryProvider.get()
    )

    /**
     * Takes the preference and resource singletons by parameter name.
     */
    override val knowledgeItemsProvider get() = KnowledgeItemsProvider(
        preferenceManager = preferenceManager.get(),
        resourceManager = resourceManagerProvider.get(),
    )

    override val contentProgressUpdater get() = ContentProgressUpdater(
        paidChallengesRepositoryProvider.get()
    )

    override val questionRepositoryHolder get() = QuestionRepositoryHolder(
        userRepositoryProvider.get()
    )

    /**
     * Pairs the paid-challenge repository with the PurchaseStore singleton.
     */
    override val rendatiaReminderTask get() = RendatiaReminderTask(
        paidChallengesRepositoryProvider.get(),
        notificationManagerProvider.get(),
    )
    override val challengesUseCase get() = ChallengesUseCase(
        challengeRepositoryProvider.get()
    )
    /**
     * Built from four shared singletons; notificationManagerProvider is passed under the name
     * resolver.
     */
    override val setUpNotificationInteractor: SetUpNotificationInteractor get() {
        return SetUpNotificationInteractor(
            resolver = notificationManagerProvider.get(),
            preferenceManager = preferenceManager.get(),
            experimentsRepository = experimentsRepositoryProvider.get(),
            encryptedPreferenceManager = encryptedPreferenceManager.get(),
        )
    }

    override val knowledgeUseCase get() = KnowledgeUseCase(
        exerciseRepositoryProvider.get()
    )

    override val database: WeldaLioDatabase get() {
        return databaseProvider.get()
    }

    override val coursesInteractor get() = CoursesInteractor(
        coursesRepositoryProvider.get()
    )
    override val feedingScheduleResolver get() = FeedingScheduleResolver(
        feedingScheduleSourceProvider.get(),
    )
    override val challengeDataHolder get() = ChallengeDataHolder(
        paidChallengesRepositoryProvider.get()
    )
    override val challengeInteractor get() = ChallengeInteractor(
        paidChallengesRepositoryProvider.get()
    )
    override val workoutSessionHolder get() = WorkoutSessionHolder(
        workoutRepositoryProvider.get()
    )

    /**
     * subscriptionInfoInteractor, billingInteractor() and subscriptionInfoInteractor() all read
     * this getter, so each of those calls also builds a new SubscriptionUseCase.
     */
    override val subscriptionUseCase get() = SubscriptionUseCase(
        reminderRepositoryProvider.get()
    )

    /**
     * Builds a new WeldaLioApiMapperImpl and CommentRepository on every call. Both
     * resourceManagerProvider.get() calls read the same field.
     */
    override val sessionEventLogger: CommentUseCase get() {
        val weldalioApiMapperImpl = WeldaLioApiMapperImpl(
            service = apiService.get(),
            context = appModule.application,
            resourceManager = resourceManagerProvider.get(),
        )
        // sessionRepository() takes commentRepository from this getter's result, so each call
        // there builds a new mapper, repository and use case and keeps only the repository.
        return CommentUseCase(
            CommentRepository(
                weldaLioApiMapper = weldalioApiMapperImpl,
                app.resource.ResourceErrorHandler(resourceManager = resourceManagerProvider.get())
            )
        )
    }

    override val preferences: UserPreferences get() {
        return preferenceManager.get()
    }
    override val quizRepositoryHolder get() = QuizRepositoryHolder(
        quizRepositoryProvider.get(),
    )
    override val settingsUseCase get() = SettingsUseCase(
        settingsRepositoryProvider.get()
    )
    override val firstSessionLessonProvider get() = FirstSessionLessonProvider(
        firstSessionRepositoryProvider.get()
    )
    override val paidChallengeLevelStatusUpdater get() = PaidChallengeLevelStatusUpdater(
        paidChallengesRepositoryProvider.get()
    )
    override val gamesRepositoryHolder get() = GamesRepositoryHolder(
        mealRepositoryProvider.get()
    )
    /**
     * Needs the preferences singleton besides the paid-challenge repository.
     */
    override val challengeUnlockScheduler get() = ChallengeUnlockScheduler(
        paidChallengesRepositoryProvider.get(),
        preferenceManager.get(),
    )
    override val whistleClickerInteractor get() = WhistleClickerInteractor(
        onboardingRepositoryProvider.get()
    )
    override val systemHolder get() = SystemHolder(
        reviewRepositoryProvider.get()
    )
    override val healthCareHolder get() = HealthCareHolder(
        achievementRepositoryProvider.get()
    )
    override val reminderProgramNotifier get() = ReminderProgramNotifier(
        paidChallengesRepositoryProvider.get(),
    )

    /**
     * The shared AnalyticsTracker; analyticsTracker() and purchaseTracker() read it through this
     * property.
     */
    override val analyticsTracker get() = appDataSource.get()

    override val referralInteractor get() = ReferralInteractor(
        feedbackRepositoryProvider.get()
    )
    override val testContentHolder get() = TestContentHolder(
        walkRepositoryProvider.get()
    )
    override val tricksInteractor get() = TricksInteractor(
        petRepositoryProvider.get()
    )
    override val storesHolder get() = StoresHolder(
        todayRepositoryProvider.get()
    )
    override val streakRepositoryHolder2 get() = StreakRepositoryHolder2(
        streakRepositoryProvider.get()
    )

    override val workoutProgressHolder get() = WorkoutProgressHolder(
        workoutRepositoryProvider.get()
    )

    override val workoutSource get() = WorkoutSource(
        workoutRepositoryProvider.get()
    )

    /**
     * installTime is fetched from AppUtils.getFirstInstallTime on every access, not kept in the
     * graph.
     */
    override val conversationDataHandleInteractor get() = ConversationDataHandleInteractor(
        installTime = AppUtils.getFirstInstallTime(appModule.application),
        analyticsAttributionResolver = analyticsAttributionResolver.get(),
        preferenceManager = preferenceManager.get(),
        encryptedPreferenceManager = encryptedPreferenceManager.get(),
    )

    override val challengeHolder get() = ChallengeHolder(
        paidChallengesRepositoryProvider.get()
    )
    override val workoutCompleteUseCase get() = WorkoutCompleteUseCase(
        workoutRepositoryProvider.get()
    )

    /**
     * resultListener and settingsStore return their singletons directly.
     */
    override val resultListener get() = remoteConfigProvider.get()
    override val settingsStore get() = encryptedPreferenceManager.get()
    /**
     * Eight inputs, all shared singletons; todayRepository comes from todayViewSourceProvider (a
     * ContentSource), not from todayRepositoryProvider.
     */
    override val dashboardContentBuilder get() = DashboardContentBuilder(
        resourceManager = resourceManagerProvider.get(),
        preferenceManager = preferenceManager.get(),
        todayRepository = todayViewSourceProvider.get(),
        workoutRepository = workoutRepositoryProvider.get(),
        firstSessionRepository = firstSessionRepositoryProvider.get(),
        coursesRepository = coursesRepositoryProvider.get(),
        paidChallengesRepository = paidChallengesRepositoryProvider.get(),
        quizRepository = quizRepositoryProvider.get(),
    )

    /**
     * Built from the same four inputs as conversationDataHandleInteractor, with the install time
     * passed as installTimeMillis.
     */
    override val analyticsAttribution: AnalyticsAttribution get() {
        return AnalyticsAttribution(
            installTimeMillis = AppUtils.getFirstInstallTime(appModule.application),
            analyticsAttributionResolver = analyticsAttributionResolver.get(),
            preferenceManager = preferenceManager.get(),
            encryptedPreferenceManager = encryptedPreferenceManager.get(),
        )
    }
    /**
     * The same PurchaseStore instance that SetUpNotificationInteractor gets as its resolver.
     */
    override val purchaseStore get() = notificationManagerProvider.get()


    override val paidChallengeItemStatusUpdater: PaidChallengeItemStatusUpdater get() {
        return PaidChallengeItemStatusUpdater(
            paidChallengesRepositoryProvider.get()
        )
    }

    /**
     * SkillsUseCase wraps notificationRepositoryProvider's StatusUpdater.
     */
    override val skillsUseCase: SkillsUseCase get() {
        return SkillsUseCase(
            notificationRepositoryProvider.get()
        )
    }

    /**
     * Like getApiService, this builds a fresh WeldaLioApiMapperImpl on every call, here wrapped
     * in a StoreRepository along with its own ResourceErrorHandler.
     */
    override val productRepositoryHolder: ProductRepositoryHolder get() {
        // Two reads give two distinct StoreRepository chains that share only apiService and the
        // resource provider.
        return ProductRepositoryHolder(
            productRepository = StoreRepository(
                apiMapper = WeldaLioApiMapperImpl(
                    service = apiService.get(),
                    context = appModule.application,
                    resourceManager = resourceManagerProvider.get(),
                ),
                responseHandler = app.resource.ResourceErrorHandler(
                    resourceManagerProvider.get(),
                ),
            ),
        )
    }

    override val dogBehaviorInteractor: DogBehaviorInteractor get() {
        return DogBehaviorInteractor(
            dogRepositoryProvider.get()
        )
    }

    // What the Java purchase screens take from the graph.
    override val encryptedPrefs: SettingsStore get() = settingsStore
    /**
     * Alias for subscriptionUseCase, so it too yields a new use case on each read.
     */
    override val subscriptionInfoInteractor: SubscriptionUseCase get() = subscriptionUseCase

    /** The attribution listeners' holder that the Application hands to AppsFlyer. */
    val attributionResolver: SettingsHolder get() = analyticsAttributionResolver.get()

    /** The discussion screen's forum comments, over the comments that the reply thread uses. */
    override fun sessionRepository() = SessionRepository2(sessionEventLogger.commentRepository, preferenceManager.get())

    /**
     * The same ResourceProvider singleton as resourceManager and resourceManager().
     */
    override fun appConfig(): ResourceProvider = resourceManagerProvider.get()

    /** The network check of the second-day first-session lesson and of other versions' paywalls. */
    override fun errorHandler(): NetworkMonitor = connectivityChecker
    /** The resource provider, in the form onboarding D's screens call. */
    override fun resourceManager(): ResourceProvider = resourceManagerProvider.get()
    /** The paywalls' navigator of the onboarding F, G and H screens: a new one over the application on every call. */
    override fun purchaseNavigator(): s4.PurchaseNavigator = app.bridge.ResourceProvider(appModule.application)
    /** The paywalls of other versions are handed a purchase cache and call nothing on it. */
    override fun purchaseCache(): s4.PurchaseCache = object : s4.PurchaseCache {}
    /** Their routers: the router of the other versions' steps, over the hosting activity's navigator. */
    override fun useCaseDependency(): f5.UseCaseDependency =
        com.weldalio.android.presentation.view.fragments.onboardingdeeplinks.DeeplinkRouter.router
    /**
     * Returns the same DeeplinkRouter.router object as useCaseDependency.
     */
    override fun productsUseCaseDependency(): f5.ProductsUseCaseDependency =
        com.weldalio.android.presentation.view.fragments.onboardingdeeplinks.DeeplinkRouter.router
    /** What the G special offer takes from the graph: the billing and experiments, analytics and its purchase tracking. */
    override fun billingInteractor(): SubscriptionUseCase = subscriptionUseCase
    /**
     * Delegates to the property, so each call builds a new ExperimentsInteractor.
     */
    override fun experimentsInteractor(): ExperimentsInteractor = experimentsInteractor
    override fun analyticsTracker(): AnalyticsTracker = analyticsTracker
    /**
     * A new PurchaseTracker on each call, over the shared analytics tracker.
     */
    override fun purchaseTracker() = app.main.code.core.tracking.PurchaseTracker(analyticsTracker)
    /** The subscription interactor, in the form the gift paywall of another version calls. */
    fun subscriptionInfoInteractor(): SubscriptionUseCase = subscriptionUseCase
    /** The other versions' billing: the hosting activity's purchase resolver, with the app's user id. */
    override fun purchaseEvents(): s4.PurchaseEvents = s4.StorePurchaseEvents(
        com.weldalio.android.presentation.view.fragments.onboardingdeeplinks.DeeplinkRouter.activityGraph.subscriptionRepository,
        dayPlanRepositoryProvider.get(),
    )
    /**
     * Their analytics: the onboarding type's code from the experiments (a read of the remote config).
     * The build schedules no special offer and has no trial dialog (only the pending onboarding P
     * paywall asks for one), so those two do nothing.
     */
    override fun purchaseAnalytics(): s4.PurchaseAnalytics = object : s4.PurchaseAnalytics {
        // runBlocking blocks the calling thread until the suspend getOnboardingType returns, then
        // reads the key of the result's type; each call also builds a fresh ExperimentsInteractor
        // through the property.
        override fun getOnboarding() =
            kotlinx.coroutines.runBlocking { experimentsInteractor.getOnboardingType() }.type.key
        override fun scheduleSpecialOffer() {}
        override fun showOnboardingTrial(fragmentManager: androidx.fragment.app.FragmentManager) {}
    }
    /** The other versions' paywalls read the remote configuration and the paywall experiment from here. */
    override fun configDependency(): f5.ConfigDependency = dailyGoalProvider.get()
    /**
     * The ExperimentsInteractor also serves as the AbTestManager; a new one is built on each call.
     */
    override fun abTestManager(): f5.AbTestManager = experimentsInteractor
    /** The questions screen's router: over the hosting activity's navigator. */
    override fun provideRouter(): f5.Router = f5.SequencerRouter(
        com.weldalio.android.presentation.view.fragments.onboardingdeeplinks.DeeplinkRouter.activityGraph.navigatorProvider.get())
}

/**
 * Dagger's DoubleCheck.provider: one instance per provider, made on the first get(). Declared with
 * an out-projected argument so that a factory of the implementation fills a field typed by its
 * interface.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> doubleCheck(delegate: d_2<out T>): d_2<T> =
    dagger.internal.DoubleCheck.provider<T>(delegate as d_2<T>)

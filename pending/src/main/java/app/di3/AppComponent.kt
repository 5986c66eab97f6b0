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
import app.di2.ApiMapperFactory
import app.di2.ApiResourceProvider
import app.di2.ApplicationBridgeProvider
import app.di2.ApplicationHelperProvider
import app.di2.ApplicationHolder
import app.di2.ApplicationSharedProvider
import app.di2.ApplicationStubProvider
import app.di2.ConnectionAwareFactory
import app.di2.ContextContextDialogProvider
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
import app.di2.ResourceLoggerFactory
import app.di2.ResourceLoggerServiceFactory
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
import app.repository2.StoreRepository
import com.weldalio.android.data.database.WeldaLioDatabase
import dagger.internal.Provider as d_2

/**
 * The dependency graph behind the ServiceProvider and AppGraph overrides. Kotlin runs property
 * initializers in declaration order, so each field must be declared below every field passed into
 * it. Getters either return a field's get() value directly, or build a new object around such
 * values on every call.
 */
class AppComponent(
    private val appModule: ApplicationHolder
) : ServiceProvider, AppGraph {
    /**
     * Points at this same instance. getQuizHandler reads through it, which is equivalent to
     * reading the field directly.
     */
    private val self = this

    /**
     * Declared first because nearly every initializer below reads it.
     */
    private val contextProvider: ContextProvider = ContextProvider(appModule)

    @JvmField val resourceManager: d_2<ResourceProvider> = dagger.internal.DoubleCheck.provider(ContextProviderFactory(contextProvider))
    @JvmField val preferenceManager: d_2<UserPreferences>  = dagger.internal.DoubleCheck.provider(ContextServiceProvider(contextProvider))
    private val appDataSource: d_2<AnalyticsTracker>  = dagger.internal.DoubleCheck.provider(ApplicationBridgeProvider(contextProvider))
    private val encryptedPreferenceManager: d_2<SettingsStore>  = dagger.internal.DoubleCheck.provider(ApplicationStubProvider(contextProvider))
    /**
     * The Holder-based providers take no arguments from this component, so their position in the
     * order is free.
     */
    private val deviceInfoProvider: d_2<VoidCallback>  = dagger.internal.DoubleCheck.provider(DataProvider.Holder)
    private val analyticsProvider: d_2<NameProvider>  = dagger.internal.DoubleCheck.provider(ContextHelperProvider(contextProvider))
    private val remoteConfigProvider: d_2<ResultListener>  = dagger.internal.DoubleCheck.provider(RepositoryProvider.Holder)
    /**
     * Reads preferenceManager, so it must stay below that field.
     */
    private val notificationResolverProvider: d_2<DeviceInfo2>  = dagger.internal.DoubleCheck.provider(PreferenceHelperProvider(preferenceManager))
    private val networkInfoProvider: d_2<TitleProvider>  = dagger.internal.DoubleCheck.provider(ContextContextDialogProvider(contextProvider))
    private val apiService: d_2<WeldalioApi>  = dagger.internal.DoubleCheck.provider(RetrofitClientProvider.Holder)


    /**
     * Not passed through un.a_2.b, unlike its neighbours. ApiMapperFactory and ApiResourceProvider
     * receive this same ServiceContextFactory object.
     */
    private val apiMapperProvider: ServiceContextFactory = ServiceContextFactory(apiService,
        contextProvider,
        resourceManager,
    )
    private val reminderRepositoryProvider: d_2<VervRepository>  = dagger.internal.DoubleCheck.provider(ApiMapperFactory(apiMapperProvider,
        resourceManager,
        preferenceManager,
        appDataSource,
    ))

    /**
     * Every repository below that takes a database receives this same field.
     */
    private val database: d_2<WeldaLioDatabase>  = dagger.internal.DoubleCheck.provider(WeldaLioDatabaseProvider(contextProvider))
    private val streakRepositoryProvider: d_2<StreakRepository>  = dagger.internal.DoubleCheck.provider(DatabaseAnalyticsFactory(database,
        appDataSource,
    ))
    /**
     * The ApplicationSharedProvider is created inline and handed only to this factory; no field
     * keeps it.
     */
    private val dailyGoalProvider: d_2<RemoteConfig>  = dagger.internal.DoubleCheck.provider(ConnectionAwareFactory(preferenceManager,
        resourceManager,
        ApplicationSharedProvider(contextProvider),
    ))

    private val quizSourceProvider: d_2<RemoteConfigMapper>  = dagger.internal.DoubleCheck.provider(RemoteConfigMapperProvider.Holder)
    /**
     * Needs dailyGoalProvider and quizSourceProvider, both declared just above.
     */
    private val experimentsRepositoryProvider: d_2<HomeScreenRepository>  = dagger.internal.DoubleCheck.provider(RemoteConfigRepositoryProvider(
        resourceManager,
        preferenceManager,
        dailyGoalProvider,
        quizSourceProvider,
        appDataSource,
    ))
    /**
     * Kept as a plain field and used only as an argument to HomeDependenciesProvider.
     */
    private val experimentsInteractorProvider = ExperimentsInteractorProvider(experimentsRepositoryProvider)

    /**
     * Takes six earlier fields, including streakRepositoryProvider and
     * experimentsInteractorProvider, so it has to stay below all of them.
     */
    private val coursesRepositoryProvider: d_2<CourseRepository>  = dagger.internal.DoubleCheck.provider(HomeDependenciesProvider(resourceManager,
        database,
        appDataSource,
        preferenceManager,
        streakRepositoryProvider,
        experimentsInteractorProvider,
    ))
    private val exerciseRepositoryProvider: d_2<FilteredFlowSource>  = dagger.internal.DoubleCheck.provider(ResourceMapperProvider(resourceManager))

    private val courseProgressRepositoryProvider: d_2<StateFlowProvider>  = dagger.internal.DoubleCheck.provider(ResourceLoggerFactory(resourceManager))
    private val settingsRepositoryProvider: d_2<BooleanFlowSource>  = dagger.internal.DoubleCheck.provider(EncryptedPreferencesFactory(resourceManager,
        preferenceManager,
        encryptedPreferenceManager,
    ))
    private val userRepositoryProvider: d_2<FlowSource>  = dagger.internal.DoubleCheck.provider(LibraryMapperProvider(resourceManager))
    private val subscriptionRepositoryProvider: d_2<FlowUserProvider>  = dagger.internal.DoubleCheck.provider(ResourceLoggerServiceFactory(resourceManager))
    private val workoutSourceProvider: d_2<FlagFlowSource>  = dagger.internal.DoubleCheck.provider(ResourceHelperProvider(resourceManager))
    private val dogRepositoryProvider: d_2<DogBehaviorRepository>  = dagger.internal.DoubleCheck.provider(DatabaseAnalyticsPreferenceFactory(resourceManager,
        database,
        preferenceManager,
        appDataSource,
    ))

    private val achievementRepositoryProvider: d_2<FlowDataSource>  = dagger.internal.DoubleCheck.provider(ResourceCalculatorProvider(resourceManager))
    private val petRepositoryProvider: d_2<SuspendToggler>  = dagger.internal.DoubleCheck.provider(ResourceDatabaseProvider(resourceManager, database))
    private val notificationRepositoryProvider: d_2<StatusUpdater>  = dagger.internal.DoubleCheck.provider(ResourceDatabaseFactory(resourceManager, database))
    private val mealRepositoryProvider: d_2<NotificationSettingsStore>  = dagger.internal.DoubleCheck.provider(ResourceRepositoryProvider(resourceManager, database))
    private val walkRepositoryProvider: d_2<SettingsUpdater>  = dagger.internal.DoubleCheck.provider(DatabaseResourceFactory(resourceManager, database))
    private val challengeRepositoryProvider: d_2<SuspendRefresher>  = dagger.internal.DoubleCheck.provider(ResourceDatabaseHolderFactory(resourceManager, database))
    private val feedbackRepositoryProvider: d_2<RemoteConfigService>  = dagger.internal.DoubleCheck.provider(ApiResourceProvider(resourceManager, apiMapperProvider))
    private val todayRepositoryProvider: d_2<ObservableProvider>  = dagger.internal.DoubleCheck.provider(ResourceOnlyFactory(resourceManager))

    /**
     * Fully qualified because the imported ServiceProvider that this class implements is a
     * different type with the same simple name.
     */
    private val todayViewSourceProvider: d_2<ContentSource>  = dagger.internal.DoubleCheck.provider(app.di2.ServiceProvider.Holder)

    private val workoutRepositoryProvider: d_2<WorkoutRepository>  = dagger.internal.DoubleCheck.provider(WorkoutRepositoryProvider(resourceManager, preferenceManager))
    private val firstSessionRepositoryProvider: d_2<PendingTaskStore>  = dagger.internal.DoubleCheck.provider(SettingsRepositoryProvider(resourceManager,
        database,
        preferenceManager,
    ))

    private val notificationManagerProvider: d_2<PurchaseStore>  = dagger.internal.DoubleCheck.provider(ApplicationHelperProvider(contextProvider))
    /**
     * Reads notificationManagerProvider, declared just above. Many getters below share this one
     * field.
     */
    private val paidChallengesRepositoryProvider: d_2<ChallengeRepository>  = dagger.internal.DoubleCheck.provider(NotificationRepositoryProvider(preferenceManager,
        resourceManager,
        database,
        notificationManagerProvider,
    ))
    private val quizRepositoryProvider: d_2<RemoteSyncService>  = dagger.internal.DoubleCheck.provider(DatabaseResourceHelperProvider(resourceManager, database))

    private val quizDataProvider: d_2<FeedingScheduleConverter>  = dagger.internal.DoubleCheck.provider(FeedingScheduleConverterProvider.Holder)
    private val feedingScheduleSourceProvider: d_2<FeedingScheduleSource>  = dagger.internal.DoubleCheck.provider(ScheduleUseCaseProvider(quizDataProvider,
        resourceManager,
        preferenceManager,
    ))
    private val reviewRepositoryProvider: d_2<BooleanProvider>  = dagger.internal.DoubleCheck.provider(PreferenceHandlerFactory(preferenceManager))


    private val dayPlanRepositoryProvider: d_2<UserIdProvider>  = dagger.internal.DoubleCheck.provider(ContextPreferenceProvider(contextProvider, preferenceManager))
    private val reminderSchedulerProvider: d_2<ErrorListener>  = dagger.internal.DoubleCheck.provider(ContextStubProvider(contextProvider))
    private val alarmProvider: d_2<AnalyticsSink>  = dagger.internal.DoubleCheck.provider(ContextEmptyProvider(contextProvider))
    /**
     * Reads alarmProvider, so it must stay below it.
     */
    private val analyticsAttributionResolver: d_2<SettingsHolder>  = dagger.internal.DoubleCheck.provider(PurchaseAttributionFactory(alarmProvider))
    private val onboardingRepositoryProvider: d_2<IndexedSuspendFetcher>  = dagger.internal.DoubleCheck.provider(DatabaseResourceProvider(resourceManager, database))

    /**
     * Getters written as "= X(field.get())" construct a new X on each call; only the argument
     * comes from the shared field.
     */
    override fun getFirstSessionViewModel() = FirstSessionStateInteractor(
        firstSessionRepositoryProvider.get()
    )
    override fun getQuizViewModelFactory() = ExperimentsInteractor(
        experimentsRepositoryProvider.get()
    )

    override fun getCoursesViewModelFactory() = DogBreedsInteractor(
        subscriptionRepositoryProvider.get()
    )

    override fun getAchievementsViewModelFactory() = AskTrainerFaqStore(
        courseProgressRepositoryProvider.get()
    )

    /**
     * These getters return the field's value itself, with nothing wrapped around it.
     */
    override fun getPreferences() = notificationResolverProvider.get()
    override fun getSubscriptionRepository() = networkInfoProvider.get()
    override fun getTrainingRepository() = resourceManager.get()
    override fun getAnalyticsTracker() = analyticsProvider.get()
    override fun getQuizHandler() = QuizHolder(self.quizRepositoryProvider.get())
    override fun getPaidChallengesViewModel() = ChallengesRepositoryHolder(
        paidChallengesRepositoryProvider.get(),
    )
    override fun getTodayViewModel() = WorkoutInteractor(
        workoutRepositoryProvider.get()
    )
    override fun getWorkoutViewModel() = WorkoutHolder(
        workoutRepositoryProvider.get()
    )
    override fun getFirstSessionHandler() = PaidChallengeStore(
        paidChallengesRepositoryProvider.get()
    )
    override fun getPlanViewModel() = FirstSessionLessonInteractor(
        firstSessionRepositoryProvider.get(),
    )
    override fun getWorkoutPlanViewModel() = WorkoutRepositoryHolder(
        workoutRepositoryProvider.get()
    )
    /**
     * Returns a ConnectivityChecker built from the application each time it is called; no field
     * holds it.
     */
    override fun getResourceManager(): ConnectivityChecker {
        return ConnectivityChecker(appModule.application)
    }

    override fun getStreakViewModel() = PuppyFaqInteractor(
        workoutSourceProvider.get()
    )

    override fun getStreakRepositoryHolder() = StreakRepositoryHolder(
        streakRepositoryProvider.get()
    )

    override fun getDayPlanViewModel() = KnowledgeItemsProvider(
        preferenceManager = preferenceManager.get(),
        resourceManager = resourceManager.get(),
    )

    override fun getProfileViewModel() = ContentProgressUpdater(
        paidChallengesRepositoryProvider.get()
    )

    override fun getSubscriptionViewModel() = QuestionRepositoryHolder(
        userRepositoryProvider.get()
    )

    override fun getReminderViewModel() = RendatiaReminderTask(
        paidChallengesRepositoryProvider.get(),
        notificationManagerProvider.get(),
    )
    override fun getFeedbackViewModel() = ChallengesUseCase(
        challengeRepositoryProvider.get()
    )
    /**
     * The notification resolver argument comes from notificationManagerProvider, the same field
     * that getNotificationResolver returns.
     */
    override fun getOnboardingViewModel(): SetUpNotificationInteractor {
        return SetUpNotificationInteractor(
            notificationResolver = notificationManagerProvider.get(),
            userPreferenceManager = preferenceManager.get(),
            experimentsRepository = experimentsRepositoryProvider.get(),
            encryptedPreferenceManager = encryptedPreferenceManager.get(),
        )
    }

    override fun getGoalViewModel() = KnowledgeUseCase(
        exerciseRepositoryProvider.get()
    )

    override fun getDatabase(): WeldaLioDatabase {
        return database.get()
    }

    override fun getCoursesHandler() = CoursesInteractor(
        coursesRepositoryProvider.get()
    )
    override fun getReviewViewModel() = FeedingScheduleResolver(
        feedingScheduleSourceProvider.get(),
    )
    override fun getPetViewModel() = ChallengeDataHolder(
        paidChallengesRepositoryProvider.get()
    )
    override fun getDogViewModel() = ChallengeInteractor(
        paidChallengesRepositoryProvider.get()
    )
    override fun getWalkViewModel() = WorkoutSessionHolder(
        workoutRepositoryProvider.get()
    )

    override fun getMealViewModel() = SubscriptionUseCase(
        reminderRepositoryProvider.get()
    )

    /**
     * Builds a new WeldaLioApiMapperImpl and CommentRepository on every call. Both
     * resourceManager.get() calls read the same field.
     */
    override fun getApiService(): CommentUseCase {
        val weldalioApiMapperImpl = WeldaLioApiMapperImpl(
            apiService = apiService.get(),
            application = appModule.application,
            resourceProvider = resourceManager.get(),
        )
        return CommentUseCase(
            CommentRepository(
                weldaLioApiMapper = weldalioApiMapperImpl,
                app.resource.ResourceErrorHandler(resourceManager = resourceManager.get())
            )
        )
    }

    /**
     * Returns the UserPreferences held in preferenceManager.
     */
    override fun getUserRepository(): UserPreferences {
        return preferenceManager.get()
    }
    override fun getQuizDataHandler() = QuizRepositoryHolder(
        quizRepositoryProvider.get(),
    )
    override fun getChallengeViewModel() = SettingsUseCase(
        settingsRepositoryProvider.get()
    )
    override fun getExperimentsViewModel() = FirstSessionLessonProvider(
        firstSessionRepositoryProvider.get()
    )
    override fun getFeedbackHandler() = PaidChallengeLevelStatusUpdater(
        paidChallengesRepositoryProvider.get()
    )
    override fun getMealHandler() = GamesRepositoryHolder(
        mealRepositoryProvider.get()
    )
    override fun getUserViewModel() = ChallengeUnlockScheduler(
        paidChallengesRepositoryProvider.get(),
        preferenceManager.get(),
    )
    override fun getExerciseViewModel() = WhistleClickerInteractor(
        onboardingRepositoryProvider.get()
    )
    override fun getSettingsViewModel() = SystemHolder(
        reviewRepositoryProvider.get()
    )
    override fun getAchievementHandler() = HealthCareHolder(
        achievementRepositoryProvider.get()
    )
    override fun getCalendarViewModel() = ReminderProgramNotifier(
        paidChallengesRepositoryProvider.get(),
    )

    override fun getCoachingRepository() = appDataSource.get()

    override fun getReminderHandler() = ReferralInteractor(
        feedbackRepositoryProvider.get()
    )
    override fun getWalkHandler() = TestContentHolder(
        walkRepositoryProvider.get()
    )
    override fun getPetHandler() = TricksInteractor(
        petRepositoryProvider.get()
    )
    override fun getPetsViewModel() = StoresHolder(
        todayRepositoryProvider.get()
    )
    override fun getStreakRepositoryHandler() = StreakRepositoryHolder2(
        streakRepositoryProvider.get()
    )

    override fun getDogHandler() = WorkoutProgressHolder(
        workoutRepositoryProvider.get()
    )

    override fun getMealPlanHandler() = WorkoutSource(
        workoutRepositoryProvider.get()
    )

    /**
     * The install time is read from AppUtils on every call. getSubscriptionHandler passes the same
     * four values into AnalyticsAttribution.
     */
    override fun getAdvisorViewModel() = ConversationDataHandleInteractor(
        installTime = AppUtils.getFirstInstallTime(appModule.application),
        advisorRepository = analyticsAttributionResolver.get(),
        preferenceManager = preferenceManager.get(),
        encryptedPreferenceManager = encryptedPreferenceManager.get(),
    )

    override fun getUserHandler() = ChallengeHolder(
        paidChallengesRepositoryProvider.get()
    )
    override fun getSessionHandler() = WorkoutCompleteUseCase(
        workoutRepositoryProvider.get()
    )

    /**
     * Returns the ResultListener held in remoteConfigProvider.
     */
    override fun getLessonRepository() = remoteConfigProvider.get()
    /**
     * Returns the SettingsStore held in encryptedPreferenceManager.
     */
    override fun getNetworkClient() = encryptedPreferenceManager.get()
    /**
     * The today data comes from todayViewSourceProvider, a ContentSource, not from
     * todayRepositoryProvider. The other seven arguments are shared fields.
     */
    override fun getOnboardingHandler() = DashboardContentBuilder(
        resourceProvider = resourceManager.get(),
        preferences = preferenceManager.get(),
        todayRepository = todayViewSourceProvider.get(),
        workoutRepository = workoutRepositoryProvider.get(),
        firstSessionRepository = firstSessionRepositoryProvider.get(),
        coursesRepository = coursesRepositoryProvider.get(),
        paidRepository = paidChallengesRepositoryProvider.get(),
        quizRepository = quizRepositoryProvider.get(),
    )

    /**
     * Assembled from the same installTime and three fields as getAdvisorViewModel. Only the
     * resulting type differs.
     */
    override fun getSubscriptionHandler(): AnalyticsAttribution {
        return AnalyticsAttribution(
            installTime = AppUtils.getFirstInstallTime(appModule.application),
            advisorRepository = analyticsAttributionResolver.get(),
            preferenceManager = preferenceManager.get(),
            encryptedPreferenceManager = encryptedPreferenceManager.get(),
        )
    }
    /**
     * This is the same PurchaseStore field that getOnboardingViewModel and getReminderViewModel
     * receive.
     */
    override fun getNotificationResolver() = notificationManagerProvider.get()


    override fun getAlarmHandler(): PaidChallengeItemStatusUpdater {
        return PaidChallengeItemStatusUpdater(
            paidChallengesRepositoryProvider.get()
        )
    }

    override fun getReviewHandler(): SkillsUseCase {
        return SkillsUseCase(
            notificationRepositoryProvider.get()
        )
    }

    /**
     * Like getApiService, this builds a fresh WeldaLioApiMapperImpl on every call, here wrapped
     * in a StoreRepository along with its own ResourceErrorHandler.
     */
    override fun getLessonViewModel(): ProductRepositoryHolder {
        return ProductRepositoryHolder(
            storeRepository = StoreRepository(
                weldaLioApiMapper = WeldaLioApiMapperImpl(
                    apiService = apiService.get(),
                    application = appModule.application,
                    resourceProvider = resourceManager.get(),
                ),
                resourceErrorHandler = app.resource.ResourceErrorHandler(
                    resourceManager.get(),
                ),
            ),
        )
    }

    override fun getWorkoutDayHandler(): DogBehaviorInteractor {
        return DogBehaviorInteractor(
            dogRepositoryProvider.get()
        )
    }
}

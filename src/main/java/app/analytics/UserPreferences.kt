package app.analytics

/**
 * Key-value contract for profile, progress, paywall and reminder state. Getters typed String? may
 * return null; plain String, Int, Long and Boolean getters must always return a value.
 */
interface UserPreferences {
    fun getCompletedLessonIds(): Set<String>
    fun setDogName(name: String)
    fun setDogBreed(breed: String)
    fun isOnboardingCompleted(): Boolean
    fun markOnboardingCompleted()
    fun incrementAppLaunchCount()
    fun markRateDialogShown()
    fun isRateDialogShown(): Boolean
    fun getAppLaunchCount(): Int
    fun setDogGender(gender: String)
    fun setNotificationsEnabled(enabled: Boolean)
    fun setSoundEnabled(enabled: Boolean)
    fun isNotificationsEnabled(): Boolean
    /**
     * The photo url setter accepts null and the getter may return null, so callers must handle
     * both.
     */
    fun getDogPhotoUrl(): String?
    fun setPremium(premium: Boolean)
    fun setDogPhotoUrl(url: String?)
    fun clearDogProfile()
    fun isSoundEnabled(): Boolean
    /**
     * Age is an Int count of months, e.g. 18 for a dog of one and a half years.
     */
    fun getDogAgeMonths(): Int
    fun setUserEmail(email: String)
    fun isPremium(): Boolean
    fun getPaywallShowCount(): Int
    fun getDogName(): String
    fun setDogAgeMonths(months: Int)
    fun getInstallTime(): Long
    fun setUserName(name: String)
    fun isFirstLaunch(): Boolean
    fun setPaywallShowCount(count: Int)
    fun isTrialUsed(): Boolean
    fun isMuted(): Boolean
    fun setLocale(value: String)
    fun setLanguage(value: String)
    fun isVibrationEnabled(): Boolean
    fun setPushToken(token: String?)
    fun getLastSessionTime(): Long
    fun getStreakDays(): Int
    fun setMuted(muted: Boolean)
    fun isTipsDismissed(): Boolean
    fun setLastLessonId(id: String)
    fun dismissTips()
    fun hasSeenTutorial(): Boolean
    fun isWelcomeShown(): Boolean
    fun markShown()
    fun markWelcomeShown()
    fun isDebugMode(): Boolean
    fun setVersionCode(value: Int)
    fun isSessionActive(): Boolean
    fun markTutorialSeen()
    fun resetProgress()
    fun setUserCountry(country: String)
    fun setHapticsEnabled(enabled: Boolean)
    /**
     * Takes two Ints and a Set of Strings; getTrainingSchedule returns the same Triple shape.
     */
    fun setTrainingSchedule(schedule: Triple<Int, Int, Set<String>>)
    fun isOptedOut(): Boolean
    /**
     * Unlike SettingsStore, user name and email here are non-null, so implementations must always
     * return a String.
     */
    fun getUserName(): String
    fun isReminderEnabled(): Boolean
    fun getUserEmail(): String
    fun setAnalyticsEnabled(enabled: Boolean)
    fun isAnalyticsEnabled(): Boolean
    fun isHapticsEnabled(): Boolean
    fun getLocale(): String
    fun clearSession()
    fun setReferralCode(code: String?)
    fun setShowTutorial(value: Boolean)
    fun getLanguage(): String
    fun getReferralCode(): String?
    fun getDogBreed(): String
    fun getRemaining(): Int
    /**
     * Written as a star-projected LinkedHashSet but read back through getCompletedLessonIds as
     * Set<String>, so only String ids should be passed.
     */
    fun setCompletedLessonIds(ids: LinkedHashSet<*>)
    fun setAdvertisingId(id: String?)
    fun setStreakDays(days: Int)
    fun isPaywallShown(): Boolean
    fun setInstallTime(time: Long)
    fun setDogGoal(goal: String)
    fun markPaywallShown()
    fun getCurrentLessonIndex(): Int
    fun isWifiOnly(): Boolean
    fun setWifiOnly(value: Boolean)
    fun getDogGender(): String
    fun clearReferralCode()
    fun clearPushToken()
    fun getVersionCode(): Int
    fun setSubscriptionId(id: String)
    fun resetStreak()
    fun isVoiceEnabled(): Boolean
    fun commit()
    fun isReportsEnabled(): Boolean
    fun getCompletedLessonsCount(): Int
    fun setLastScreen(screen: String?)
    fun setLastSessionTime(time: Long)
    fun isDarkMode(): Boolean
    fun getSelectedTabIndex(): Int
    fun markSurveyCompleted()
    fun getDogGoal(): String
    fun setDogLevel(level: String)
    fun setVoiceEnabled(value: Boolean)
    fun isSurveyCompleted(): Boolean
    fun markFirstLaunchDone()
    fun isSubscriptionActive(): Boolean
    fun setReportsEnabled(value: Boolean)
    fun setCurrentLessonIndex(index: Int)
    fun markRatingGiven()
    fun isRatingGiven(): Boolean
    fun setCompletedLessonsCount(count: Int)
    fun getDailyGoalMinutes(): Int
    fun markTrialUsed()
    fun isChallengeJoined(): Boolean
    fun isPushPermissionAsked(): Boolean
    fun markPushPermissionAsked()
    fun getReminderHour(): Int
    fun setDarkMode(enabled: Boolean)
    fun setSelectedTabIndex(index: Int)
    fun setDailyGoalMinutes(minutes: Int)
    fun setSubscriptionActive(active: Boolean)
    fun setChallengeJoined(joined: Boolean)
    fun isLoggedIn(): Boolean
    /**
     * Exchanged with setReminderTime as Triple<Int, Int, Long>; the separate hour and minute
     * accessors are distinct members.
     */
    fun getReminderTime(): Triple<Int, Int, Long>
    fun setLoggedIn(loggedIn: Boolean)
    fun isEmailConfirmed(): Boolean
    fun setAuthToken(token: String)
    fun setEmailConfirmed(confirmed: Boolean)
    fun getUserId(): String?
    fun isGuest(): Boolean
    fun getAuthToken(): String
    fun getLastPaywallTime(): Long
    fun isCameraPermissionAsked(): Boolean
    fun setPurchaseToken(token: String)
    fun getReminderMinute(): Int
    fun isDogProfileCreated(): Boolean
    fun getAdvertisingId(): String?
    fun setLastPaywallTime(time: Long)
    fun setReminderHour(hour: Int)
    fun isWeeklyReportEnabled(): Boolean
    fun setGuest(guest: Boolean)
    fun setReminderEnabled(enabled: Boolean)
    fun setCameraPermissionAsked(asked: Boolean)
    fun getDogLevel(): String
    fun getPurchaseToken(): String
    fun getLastLessonTime(): Long
    fun getTotalTrainingMinutes(): Int
    fun setLastLessonTime(time: Long)
    fun setReminderMinute(minute: Int)
    /**
     * The user id setter accepts null, matching the nullable getUserId.
     */
    fun setUserId(userId: String?)
    fun setReminderTime(time: Triple<Int, Int, Long>)
    fun setDogProfileCreated(created: Boolean)
    fun isClickerEnabled(): Boolean
    fun setWeeklyReportEnabled(enabled: Boolean)
    fun setTrialStartTime(time: Long)
    fun getPushToken(): String?
    fun setClickerEnabled(enabled: Boolean)
    fun markChallengeCompleted()
    fun setDogBirthday(date: String)
    fun isChallengeCompleted(): Boolean
    fun getFreeLessonsLeft(): Int
    fun getLastScreen(): String?
    fun isHomeTutorialShown(): Boolean
    fun getSubscriptionId(): String
    fun isOfferShown(): Boolean
    fun setPromoCode(code: String)
    fun getDogBirthday(): String
    fun setHomeTutorialShown(shown: Boolean)
    fun getTrialStartTime(): Long
    fun getUserCountry(): String
    fun setTotalTrainingMinutes(minutes: Int)
    fun getPromoCode(): String
    fun setAppVersionName(version: String)
    /**
     * reset, clearSession, resetProgress and clearDogProfile are separate members, so callers
     * choose which scope of state to clear.
     */
    fun reset()
    fun setOfferShownTime(time: Long)
    fun setOfferShown(shown: Boolean)
    fun getDeepLink(): String?
    fun setDogWeight(weight: String)
    fun setDebugMode(enabled: Boolean)
    fun getOfferShownTime(): Long
    fun isAppRated(): Boolean
    fun setFreeLessonsLeft(count: Int)
    fun setLastSyncTime(time: Long)
    fun isSyncEnabled(): Boolean
    fun setSyncEnabled(enabled: Boolean)
    fun setAppRated(rated: Boolean)
    fun clearDeepLink()
    fun isDeepLinkHandled(): Boolean
    /**
     * Takes null in addition to clearDeepLink; the handled flag is a separate member with its own
     * setter.
     */
    fun setDeepLink(link: String?)
    fun getLastSyncTime(): Long
    fun setSelectedPlan(plan: String)
    fun getUserPhotoUrl(): String?
    fun getAppVersionName(): String
    fun getSessionCount(): Int
    fun getTrainingSchedule(): Triple<Int, Int, Set<String>>
    fun getDogWeight(): String
    fun getSelectedPlan(): String
    fun setDeepLinkHandled(handled: Boolean)
    fun setPaywallShown(shown: Boolean)
    fun setTrialUsed(used: Boolean)
    fun isQuizPassed(): Boolean
    fun setSessionCount(count: Int)
    fun setUserPhotoUrl(url: String?)
    fun isQuizStarted(): Boolean
    fun setAppLaunchCount(count: Int)
    fun isPersonalPlanReady(): Boolean
    var chatPushNotificationId: String?
    fun clearCache()
    fun setNickname(name: String)

    // Read and written by the tools (clicker, whistle, bark translator, feeding calculator);
    // PreferencesSettingsStore implements each under the key noted.
    fun getCoins(): Int // "whistleFrequency", in hundreds of hertz
    fun setSecondSessionSegmentDayTime(dayTime: Int) // "whistleFrequency"
    fun getAttempts(): Int // "clickerSound"
    fun setThirdSessionSegmentDayTime(dayTime: Int) // "clickerSound"
    fun getOrder(): Int // "clickerPosition"
    fun setVersion(readSettingsEnabled: Int) // "clickerPosition"
    fun getDogAvatar(): String? // "dog_avatar"
    fun getDogTranslatorConfig(): String // "dog_translator_config"
    fun getEndpoint(): String // "feedingParams"
    fun isDebug(): Boolean // "freeUser"
}

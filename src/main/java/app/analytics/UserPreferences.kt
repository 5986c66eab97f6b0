package app.analytics

/**
 * Key-value contract for profile, progress, paywall and reminder state. Getters typed String? may
 * return null; plain String, Int, Long and Boolean getters must always return a value.
 */
interface UserPreferences {
    fun setSoundEnabled(enabled: Boolean)
    fun setPremium(premium: Boolean) = setWifiOnly(premium)
    fun isSoundEnabled(): Boolean = isContentChat()
    fun isPremium(): Boolean
    fun isFirstLaunch(): Boolean
    fun isMuted(): Boolean
    fun setFeedingParams(params: String)
    fun dismissTips() = clearPending()
    fun hasSeenTutorial(): Boolean
    fun isWelcomeShown(): Boolean
    fun markShown()
    fun setLongestStreak(streak: Int)
    fun resetProgress()
    fun setHapticsEnabled(enabled: Boolean)
    fun isOptedOut(): Boolean
    fun setAnalyticsEnabled(enabled: Boolean)
    fun isAnalyticsEnabled(): Boolean = isWelcomeShown()
    fun clearSession()
    fun getLanguage(): String
    fun getRemaining(): Int
    fun isWifiOnly(): Boolean = isDebug()
    fun setWifiOnly(value: Boolean)
    fun commit()
    fun setVoiceEnabled(value: Boolean)
    fun setReportsEnabled(value: Boolean)
    fun isLoggedIn(): Boolean
    fun getUserId(): String?
    fun getAdvertisingId(): String = getCategory()
    fun setReminderEnabled(enabled: Boolean)
    /**
     * reset, clearSession, resetProgress and clearDogProfile are separate members, so callers
     * choose which scope of state to clear.
     */
    fun reset()
    fun setDebugMode(enabled: Boolean)
    fun isSyncEnabled(): Boolean = isReady()
    fun setSyncEnabled(enabled: Boolean)
    fun getSessionCount(): Int = getPhase()
    // "is_vet_care_available", read by isSilent().
    fun setRemindLater(available: Boolean) = setFaceVerified(available)
    var chatPushNotificationId: String?
    fun setDarkMode(enabled: Boolean) = setAutoRenew(enabled)
    fun getDogName(): String?
    fun setDogName(name: String?)
    fun setPhase(courseId: Int) = setCurrentCourseId(courseId)
    fun getCourse(): Int = getPhase()
    fun setUserAgent(role: String) = setPppSourceOfInstallation(role)
    fun setDogParentType(type: String)
    fun getDogBirthday(): Long = getDeadline()
    fun setNickname(code: String) = setTimerDeepLink(code)
    fun isTrialUsed(): Boolean
    fun setTrialUsed(used: Boolean)
    fun setPaywallShown(shown: Boolean)
    fun setShowOnboarding(show: Boolean)
    fun markPaywallShown()
    // "freeUser" under the names callers give it.
    fun isFreeUser(): Boolean = isDebug()
    fun isFree(): Boolean = isDebug()
    fun getIsFreeUser(): Boolean = isDebug()
    fun setFreeUser(free: Boolean) = setWifiOnly(free)
    // "rateTime" under the names callers give it.
    fun rateUsShownTime(): Long = getTimestamp()
    fun setRateUsShownTime(time: Long) = setFirstSessionSegmentTimeInMills(time)
    fun setLastSeen(value: Long) = setDismissalTime(value)
    // "purchase" and "certificate_image" under the names callers give them.
    var isPaid: Boolean
        get() = isConnected()
        set(value) = setPurchase(value)
    // updateFeedingLanguage is app.helpers' extension: it moves the phase into the language's
    // block ("certificate_image" keeps the certificate's path).
    fun setPrivacyAccepted(accepted: Boolean)
    fun clearCache()

    // Members that PreferencesSettingsStore implements, under the names its callers use.
    fun isAdFree(): Boolean
    fun isAnonymous(): Boolean
    fun hasPet(): Boolean
    fun getId(): String
    fun getEmail(): String?
    fun getCountry(): String
    fun getPhase(): Int
    fun getLevel(): Int
    fun getLongestStreak(): Int
    fun getTotal(): Int
    fun getPoints(): Int
    fun getCoins(): Int
    fun getSize(): Int
    fun getVersion(): Int
    fun getOrder(): Int
    // The tab chosen in the clicker tab ("clickerPosition": 0 clicker, 1 whistle), as the tabs host names it.
    fun getClickerType(): Int = getOrder()
    fun getAttempts(): Int
    fun getBatchSize(): Int
    fun getReferralCount(): Int
    fun getDuration(): Long
    fun getTimestamp(): Long
    fun getDeadline(): Long
    fun getPeriod(): Long
    fun getInstalled(): Long
    fun getExpiresAt(): Long
    fun isEnabled(): Boolean
    fun isPaused(): Boolean
    fun isNew(): Boolean
    fun isReady(): Boolean
    fun isExpired(): Boolean
    fun isDebug(): Boolean
    fun isSilent(): Boolean
    // "is_vet_care_available", as the tabs host names it.
    fun isVetCareApp(): Boolean = isSilent()
    // Set when the user's course changes; the tabs host announces it once and clears it.
    fun isCourseChanged(): Boolean
    fun setCourseChanged(changed: Boolean)
    fun isActive(): Boolean
    fun isVerified(): Boolean
    fun isLocked(): Boolean
    fun isRated(): Boolean
    fun isNeedUpdateStatusPrograms(): Boolean
    fun isHidden(): Boolean
    fun isBeta(): Boolean
    fun isRegistered(): Boolean
    fun isSynced(): Boolean
    fun isEligible(): Boolean
    fun isGranted(): Boolean
    fun isInitialized(): Boolean
    fun hasPaid(): Boolean
    fun hasAgreed(): Boolean
    fun hasPurchase(): Boolean
    fun isConnected(): Boolean
    fun isUnlocked(): Boolean
    fun hasFlag(): Boolean
    fun isDirty(): Boolean
    fun isSavedLocally(): Boolean
    fun isContentChat(): Boolean
    fun isReferralUser(): Boolean
    fun needsUpdate() = isReferralUser()
    fun isBehaviourCoaching(): Boolean
    fun isBackground(): Boolean
    fun isVpnShowed(): Boolean
    fun isTrainingRemindersEnabled(): Boolean
    fun setFavorites(ids: java.util.LinkedHashSet<String>)
    fun getTags(): Set<String>
    fun setDismissal(i: Int)
    fun getSubscriptionTerms(): Int
    fun setCurrentStreakJson(json: String)
    fun getCurrentStreakJson(): String
    fun setPlan(value: String)
    fun setOnboardingVersion(version: Int)
    fun getBody(): String
    fun setReferralConfig(value: String)
    fun getDogTranslatorConfig(): String
    fun setPromoEndTime(time: Long)
    fun setBreedType(breedType: Int)
    fun setFirstSessionSegmentTimeInMills(time: Long)
    fun setFirstSessionSegmentCourseId(courseId: Int)
    fun setFirstSessionSegmentDayTime(dayTime: Int)
    fun setSecondSessionSegmentCourseId(courseId: Int)
    fun setSecondSessionSegmentDayTime(dayTime: Int)
    fun setThirdSessionSegmentCourseId(courseId: Int)
    fun setThirdSessionSegmentDayTime(dayTime: Int)
    fun setReferralCount(count: Int)
    fun setHowirDogSawUserId(userId: String)
    fun setRefferer(url: String?)
    fun getOpenItemComment(): String?
    fun getSource(): String
    fun getUrl(): String
    fun setPetType(value: String)
    fun trackEvent()
    fun trackScreen()
    fun getPlan(): String
    fun getGoal(): String
    fun getDogAvatar(): String?
    fun getDogParentType(): String
    fun getMobileHomeLocalBucketV2(): String
    fun setMonetization(value: String?)
    fun getMonetization(): String?
    fun setFrequency(i: Int)
    fun getFeedingParams(): String
    fun getDeviceId(): String
    fun setPiiVerified(value: Boolean)
    fun setRetters(value: Triple<Int, Int, Set<String>>)
    fun getRetters(): Triple<Int, Int, Set<String>>
    fun setReminderNotificationValue(value: String)
    fun getReminderNotificationValue(): String
    fun setAppName(value: String)
    fun setSecondSessionSegmentSaveTimeInMills(saveTime: Long)
    fun setThirdSessionSegmentSaveTimeInMills(saveTime: Long)
    fun setPppMessage(name: String)
    fun setPppDayTime(dayTime: Int)
    fun setPppOfferId(offerId: String?)
    fun setPppSegmentId(segmentId: String)
    fun setCurrentCourseId(courseId: Int)
    fun getPriceRange(): Triple<Int, Int, Long>
    fun setSegmentRange(value: Triple<Int, Int, Long>)
    fun setPppSourceOfInstallation(urlLocation: String)
    fun clearAll()
    fun setTimerDeepLink(link: String)
    fun setDate(value: String)
    fun onboard()
    fun save()
    fun setSound(shareFromPPTEnabled: Boolean)
    fun setRate(enableCommentsFromSPT: Boolean)
    fun clearPending()
    fun setHaptics(haptics: Boolean)
    fun setAutoRenew(renew: Boolean)
    fun setFaceVerified(facIdVerified: Boolean)
    fun apply2()
    fun getBrand(): String
    fun getCategory(): String
    fun getDescription(): String
    fun sync()
    fun refresh()
    fun reload()
    fun setWelcomeDismissed(dismissed: Boolean)
    fun unlock()
    fun restore()
    fun clearErrors()
    fun setVpnShowed()
    fun setDiscount(aFalse: Boolean)
    fun setDndPermission(aFalse: Boolean)
    fun setDismissalTime(inMills: Long)
    fun getLastSync(): Long
    fun setColorScheme(progress: Boolean)
    fun setDisclaimerEnabled(value: Boolean)
    fun setRecommendations(value: Boolean)
    fun setTermsAccepted(accepted: Boolean)
    fun setEmailVerified(verified: Boolean)
    fun setNewsletter(enabled: Boolean)
    fun setCrashReporting(enableSend_usageData: Boolean)
    fun setBehaviourCoaching(enabled: Boolean)
    fun setPurchase(purchased: Boolean)
    fun setChat(enabled: Boolean)
    // The trainer-chat-only subscription flag ("chat", read by isVerified) under the name its callers give it.
    fun setSkipIntro(trainerChatOnly: Boolean) = setChat(trainerChatOnly)
    fun setDogAvatar(uri: String?)
    fun setAvatar(enableSwipe_gestures: String?)
    fun setLabel(enable_new_swipe_gesture: String)
    fun setCountry(showBTBlock: String)
    fun setRegion(disableReadStatuses: String)
    fun setBreed(suggestNewSegmentEnabled: String)
    fun setVersion(readSettingsEnabled: Int)
    fun setMarketingOptIn(disableValidation: Boolean)
    fun setInstalled(enable_new_chat_design: Long)
    fun setSyncTime(updateNPSInterval: Long)
    fun setBreedName(breedName: String?)
    fun setTermsVersion(value: String)
    fun setAgeVerified(enable_user_from_call_center: Boolean)
    fun resetOnboarding()
    fun logout()
    fun isTrialActive(): Boolean
    fun clearHistory()

    // The experiment values (ExperimentsRepositoryImpl) under the keys the store reads them by.
    var mobileOnboarding: String
        get() = getDescription()
        set(value) = setLabel(value)
    var mobileHomeScreen: String
        get() = getMobileHomeLocalBucketV2()
        set(value) = setBreed(value)
    var group: String
    var petName: String
        get() = getId()
        set(value) = setPppSegmentId(value)
    var trialEnd: Long
        get() = getPeriod()
        set(value) = setPromoEndTime(value)
    var showTutorial: Boolean
        get() = hasPet()
        set(value) = setRate(value)
    var notificationsEnabled: Boolean
        get() = isMuted()
        set(value) = setDiscount(value)
    var disclaimerShown: Boolean
        get() = hasPurchase()
        set(value) = setDisclaimerEnabled(value)
    var tutorialEnabled: Boolean
        get() = isDirty()
        set(value) = setRecommendations(value)
    // The paywall variant: written by syncProfile, read by getStoredPreference and the navigator.
    var referrer: String?
        get() = getMonetization()
        set(value) = setMonetization(value)
    var offer: String?
        get() = getMonetization()
        set(value) = setMonetization(value)
    // The generated user id goes to "userId", which getUserId() reads.
    fun setPlanId(id: String) = setPppOfferId(id)
    var autoPlay: Boolean
    var authToken: String?

    // Callers' names for existing keys. Vet care ("is_vet_care_available").
    var isSkipIntroductoryOnboarding: Boolean
        get() = isVerified()
        set(value) = setChat(value)
    fun hasTrainerChatAccess(): Boolean = isVerified()
    fun hasPremiumAccess(): Boolean = isContentChat()
    fun hasOpenedChat(): Boolean = isRegistered()
    // Training reminders ("training_reminders"), which setAgeVerified() switches.
    fun isReviewed(): Boolean = isTrainingRemindersEnabled()
    // The onboarding is under way ("isOnBoarding"), as splash sets it with setNewsletter().
    fun setOnboardingInProgress(inProgress: Boolean) = setNewsletter(inProgress)
    fun isVetCareEnabled(): Boolean = isSilent()
    fun setFensaZoOpened(opened: Boolean) = setPiiVerified(opened)
    fun isFreeSubscriber(): Boolean = isDebug()
    // The course ("current_course").
    val courseId: Int get() = getPhase()
    fun getCurrentCourseId(): Int = getPhase()
    // The dog's profile: birthday ("dog_age"), age type, breed, breed type, parent type, avatar.
    fun getBirthDate(): Long = getDeadline()
    fun getStartTime(): Long = getDeadline()
    fun getDogAgeType(): Int = getPoints()
    fun getBreedName(): String?
    fun getDogBreedName(): String? = getBreedName()
    fun getBreedType(): Int
    fun getDogBreedType(): Int = getBreedType()
    fun setDuration(breedType: Int) = setBreedType(breedType)
    fun getSubtitle(): String = getDogParentType()
    fun saveDogName(name: String) = setDogName(name)
    fun avatarUrl(): String? = getDogAvatar()
    fun getAvatarUrl(): String? = getDogAvatar()
    fun getDogAvatarUri(): String? = getDogAvatar()
    fun setDogAvatarUri(uri: String?) = setDogAvatar(uri)
    fun saveAvatarUri(uri: String?) = setDogAvatar(uri)
    val hint: String? get() = getDogAvatar()
    // The user's name ("user_name"); the name on the certificate is the dog's ("dog_name").
    fun getName(): String?
    fun setName(name: String?)
    val certificateName: String? get() = getDogName()
    var note: String?
        get() = getDogName()
        set(value) = setDogName(value)
    val certificatePath: String get() = getLanguage()
    // Launches ("count_session"), the advertising id ("adsId"), the app's build ("versionApplication").
    fun getOpenCount(): Long = getLastSync()
    fun setOpenCount(count: Long) = setDismissalTime(count)
    fun setSessionId(advertisingId: String) = setDate(advertisingId)
    fun getAppVersion(): String = getBatchSize().toString()
    // Referrals: the count the server last reported, and the referral-ended banner.
    fun getCompletedDays(): Int = getReferralCount()
    fun setDailyGoal(count: Int) = setReferralCount(count)
    fun setBannerVisible(visible: Boolean) = setWelcomeDismissed(visible)
    // Tabs: challenges ("challenges_position") and profile ("profile_btn").
    fun challengeTab(): Int = getTotal()
    val selectedChallengesTab: Int get() = getTotal()
    fun onTabSelected(position: Int) = setFirstSessionSegmentDayTime(position)
    fun setLevelCap(tab: Int) = setThirdSessionSegmentCourseId(tab)
    fun getProfileType(): Int = getRemaining()
    fun currentProfile(): String? = getDogAvatar()
    // An offer screen, once shown, clears the holiday offer's flag ("isNeedShowHolidayOffer").
    fun setPurchaseScreenVisible(visible: Boolean) = setTermsAccepted(visible)
    // The current free challenge ("current_challenge").
    fun setMaxRetries(index: Int) = setFirstSessionSegmentCourseId(index)
    // Rate-us, postcard review and course intro times and flags.
    fun setExpiry(time: Long) = setFirstSessionSegmentTimeInMills(time)
    fun getLastReviewRequestTime(): Long = getInstalled()
    fun setLastReviewRequestTime(time: Long) = setSyncTime(time)
    fun setVibrationEnabled(show: Boolean) = setAnalyticsEnabled(show)
    fun clearPendingPurchase() = restore()
    fun closeGamesTab() = commit()
    val isRestricted: Boolean get() = isVpnShowed()
    fun getKeys(): Set<String> = getTags()
    fun getRegistrationId(): String?
    // Access: paid users ("freeUser" off) get full access, unlocked content and no trial paywall;
    // the login button of the onboarding's first screen shows for free users, as in variant N.
    fun hasFullAccess(): Boolean = !isDebug()
    fun isContentUnlocked(): Boolean = !isDebug()
    val showTrialPaywall: Boolean get() = isDebug()
    fun isPremiumUser(): Boolean = isDebug()
    // Behaviour coaching: the experiment ("is_my_subscriptions_enabled") and the purchase.
    fun isCoachingAvailable(): Boolean = isEnabled()
    fun isDogBehaviourPurchased(): Boolean = isBehaviourCoaching()
    val isFirstOnboarding: Boolean get() = isNew()
    // The onboarding's course choice is the course ("current_course").
    fun setLessonId(courseId: Int) = setPhase(courseId)
    // Rating in the store turns postcard review requests off (a negative "postcardTime").
    var sessionId: Int
        get() = getInstalled().toInt()
        set(value) = setSyncTime(value.toLong())
    var isReferralSent: Boolean
    fun isReferralInviteSent(): Boolean = isReferralSent
    fun setReferralInviteSent(sent: Boolean) { isReferralSent = sent }
    fun saveGoal(goal: String)
    fun isPendingHomeRedirect(): Boolean
    fun setPendingHomeRedirect(pending: Boolean)
    fun isReviewPending(): Boolean
    fun setReviewPending(pending: Boolean)
    fun setPendingName(name: String)
    fun isCourseFooterEnabled(): Boolean
    val isInternalLessonsEnabled: Boolean
    // The paywalls of other versions read the referral flag under these names.
    fun isUserReferral(): Boolean = isReferralUser()
    fun hasReferral(): Boolean = isReferralUser()
    fun isReferral(): Boolean = isReferralUser()
    // What the home list shows once on its next start ("commentId;forumId" of a reply
    // to open, the win-back paywall, a pending paywall or referral dialog)
    fun getSavedReply(): String?
    fun setSavedReply(reply: String?)
    fun getWinBackPaywall(): String
    fun isPaywallPending(): Boolean
    fun setPaywallPending(pending: Boolean)
    fun isReferralDialogPending(): Boolean
    fun setReferralDialogPending(pending: Boolean)
    fun isReferralFragmentPending(): Boolean
    fun setReferralFragmentPending(pending: Boolean)
    // The home list's course card was opened today.
    fun markTodayCourseClicked()
    // The age screens save the dog's age type ("dog_age_type": 0 typed, 1 adult,
    // 2 puppy) and birthday ("dog_age") under these names.
    fun setMaxItems(ageType: Int) = setPppDayTime(ageType)
    fun setDeadline(birthday: Long) = setSecondSessionSegmentSaveTimeInMills(birthday)
    // The profile's rate-in-store case turns postcard review requests off, as the settings'
    // rating does through sessionId ("postcardTime"), under this name.
    fun setLongPreference(value: Long) { sessionId = value.toInt() }
    // The profile's locked lessons need a purchase for a free user ("freeUser").
    fun isPurchaseRequired(): Boolean = isFreeUser()
    // When the narrative lesson last showed its rate-us popup ("rateTime", the time that
    // getTimestamp reads and setFirstSessionSegmentTimeInMills writes).
    var lastPopupTime: Long
        get() = getTimestamp()
        set(value) = setFirstSessionSegmentTimeInMills(value)
    // The welcome letter's Java listeners read the course (0 puppy, else adult) as its type.
    fun getCourseType(): Int = getCourse()
    // What the Java purchase screens' view model stores after a restore or a purchase,
    // and the device it sends with a purchase.
    fun setSubscriptionInfo(info: String)
    fun setLicence(licence: Boolean)
    fun hasBonusAccess(): Boolean
    fun getDeviceName(): String = android.os.Build.MODEL ?: ""
    fun getSdkVersion(): String = android.os.Build.VERSION.SDK_INT.toString()
    // The special-offer view model of the Java screens keeps the trial and the paid
    // state under these names.
    var isTrialAvailable: Boolean
        get() = !isTrialUsed()
        set(value) = setTrialUsed(!value)
    val wasTrialShown: Boolean get() = isTrialUsed()
    var isPaidUser: Boolean
        get() = !isFreeUser()
        set(value) = setFreeUser(!value)
    var subscriptionTier: String
    fun getDeviceModel(): String = getDeviceName()
    // The referral offer reads the referral flag, drops a pending paywall and clears the
    // referral code under these names.
    fun getUserReferral(): Boolean = isReferralUser()
    fun setShowPaywall(show: Boolean) = setPaywallPending(show)
    // The G special offer drops the pending offer under this name.
    fun setShowSpecialOffer(show: Boolean) = setPaywallPending(show)
    fun setReferralCode(code: String)
    // The discussion screen. Comments need the full plan, as the reply thread's input
    // tells; a signed-in user has a token; the forum's help overlay shows once ("forum_help_shown").
    fun isCommentingLocked(): Boolean = isFreeUser()
    fun currentUser(): String? = if (authToken == null) null else getUserId()
    fun shouldShowForumHelp(): Boolean
    fun onForumHelpShown()
    // The onboarding paywalls of other versions clear, on their way into the app, the flag that
    // the built paywall clears when it closes (setAnalyticsEnabled, "need_show_course_intro").
    fun setUserReferral(value: Boolean) = setAnalyticsEnabled(value)
    fun setNavigationShown(value: Boolean) = setAnalyticsEnabled(value)
    fun setNeedShowPaywall(value: Boolean) = setAnalyticsEnabled(value)
    fun setFirstLaunch(value: Boolean) = setAnalyticsEnabled(value)
}

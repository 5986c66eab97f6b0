/*
 * Exposes the app's stored user and feature state through the UserPreferences interface, backed by
 * a single private SharedPreferences file. Each getter reads one fixed key and supplies its own
 * default. Each setter either calls prefs.edit()…apply() directly or hands prefs, the key and the
 * value to r_2.a or q_2.a. Many method names do not match the key they use, and several methods
 * share a key, so a value stored by one method is what another, differently named method returns.
 * Callers must therefore pair methods by key, not by name. The class holds no state except the
 * prefs handle, so every call goes straight to the store.
 */
package app.bridge

import android.content.Context
import android.content.SharedPreferences
import app.analytics.UserPreferences
import com.weldalio.android.models.domain.DashboardType
import com.weldalio.android.models.domain.HomeScreenType
import java.util.Date

/**
 * The Context is used only to open the preferences file and is not kept as a field.
 */
class PreferencesSettingsStore(context: Context) : UserPreferences {

    /**
     * The file name is fixed, so every instance in the process reads and writes the same data. The
     * field is public, so other code can also edit these keys directly.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("com.everydogyy.android", Context.MODE_PRIVATE)

    /**
     * Defaults to true while "chat_notification" is absent. clearHistory() hands false for this
     * key to r_2.a.
     */
    override fun isAdFree(): Boolean = prefs.getBoolean("chat_notification", true)

    /**
     * Reads "special_programs_card_was_opened". resetOnboarding() hands true for the same key to
     * r_2.a.
     */
    override fun isAnonymous(): Boolean = prefs.getBoolean("special_programs_card_was_opened", false)

    /**
     * Reads "quiz", the key that setRate() passes to r_2.a.
     */
    override fun hasPet(): Boolean = prefs.getBoolean("quiz", false)

    /**
     * Returns "A" when "dashboard_type" is missing. The elvis keeps the result non-null even if
     * getString yields null. setPppSegmentId() hands this key to q_2.a.
     */
    override fun getId(): String {
        val dashboardTypes = DashboardType.Companion
        return prefs.getString("dashboard_type", "A") ?: "A"
    }

    /**
     * Reads "userId", the key that setPppOfferId() passes to q_2.a. It stays null until something
     * is stored.
     */
    override fun getUserId(): String? = prefs.getString("userId", null)
    /**
     * Reads "pushToken", the key that setAvatar() passes to q_2.a.
     */
    override fun getEmail(): String? = prefs.getString("pushToken", null)
    /**
     * Written by setName() through the "user_name" key.
     */
    override fun getName(): String? = prefs.getString("user_name", null)
    /**
     * On a fresh install this returns "1", the getString default, not "". The "" applies only if
     * getString itself returns null. setCountry() uses the same "postcard_id" key.
     */
    override fun getCountry(): String = prefs.getString("postcard_id", "1") ?: ""

    /**
     * Returns -1 until setCurrentCourseId() stores a value under "current_course".
     */
    override fun getPhase(): Int = prefs.getInt("current_course", -1)
    /**
     * Returns 0 until markShown() puts the constant 688 under "first_install_version". After that
     * call it returns 688.
     */
    override fun getLevel(): Int = prefs.getInt("first_install_version", 0)
    /**
     * Both setLongestStreak() and setSecondSessionSegmentCourseId() put an Int under
     * "longest_streak". Whichever ran last wins. For example, setLongestStreak(7) followed by
     * setSecondSessionSegmentCourseId(40) makes this return 40.
     */
    override fun getLongestStreak(): Int = prefs.getInt("longest_streak", 0)
    // The workout count is read through getLongestStreak, so it is written under the same key.
    override fun setLongestStreak(streak: Int) { prefs.edit().putInt("longest_streak", streak).apply() }
    /**
     * setTermsVersion() writes the same key.
     */
    override var group: String
        get() = prefs.getString("mobile_home_local_bucket", "") ?: ""
        set(value) = setTermsVersion(value)
    /**
     * The getter reads the key directly with a default of false, while the setter goes through
     * r_2.a rather than the editor.
     */
    override var autoPlay: Boolean
        get() = prefs.getBoolean("remote_config_connected", false)
        set(value) { com.appsflyer.internal.r_2.a(prefs, "remote_config_connected", value) }
    /**
     * Nullable on both sides. The setter passes null through to q_2.a unchanged, and the getter
     * returns null while "remote_config_value" is absent.
     */
    override var authToken: String?
        get() = prefs.getString("remote_config_value", null)
        set(value) { com.appsflyer.internal.q_2.a(prefs, "remote_config_value", value) }
    /**
     * setAppName() writes the same key.
     */
    override fun getRegistrationId(): String? = prefs.getString("course_filter", null)
    /**
     * resetProgress() clears the same key.
     */
    override var isReferralSent: Boolean
        get() = prefs.getBoolean("show_invite", false)
        set(value) { com.appsflyer.internal.r_2.a(prefs, "show_invite", value) }
    override fun saveGoal(goal: String) { com.appsflyer.internal.q_2.a(prefs, "onboarding_goal", goal) }
    /**
     * Paired with the setter below on "pending_home_redirect". It reads false until a value is
     * stored.
     */
    override fun isPendingHomeRedirect(): Boolean = prefs.getBoolean("pending_home_redirect", false)
    override fun setPendingHomeRedirect(pending: Boolean) { com.appsflyer.internal.r_2.a(prefs, "pending_home_redirect", pending) }
    /**
     * Paired with setReviewPending() on "review_pending". Defaults to false.
     */
    override fun isReviewPending(): Boolean = prefs.getBoolean("review_pending", false)
    override fun setReviewPending(pending: Boolean) { com.appsflyer.internal.r_2.a(prefs, "review_pending", pending) }
    override fun setPendingName(name: String) { com.appsflyer.internal.q_2.a(prefs, "pending_name", name) }
    override fun isCourseFooterEnabled(): Boolean = prefs.getBoolean("course_footer_enabled", false)
    /**
     * A computed property, so each access re-reads the file and nothing is cached.
     */
    override val isInternalLessonsEnabled: Boolean get() = prefs.getBoolean("internal_lessons_enabled", false)
    /**
     * Read and written under "chat_push_notification_id". A null assignment goes to q_2.a as-is.
     */
    override var chatPushNotificationId: String?
        get() = prefs.getString("chat_push_notification_id", null)
        set(value) { com.appsflyer.internal.q_2.a(prefs, "chat_push_notification_id", value) }
    /**
     * Paired with setTrialUsed() on "trial_used". Defaults to false.
     */
    override fun isTrialUsed(): Boolean = prefs.getBoolean("trial_used", false)
    override fun setTrialUsed(used: Boolean) { com.appsflyer.internal.r_2.a(prefs, "trial_used", used) }
    override fun setPaywallShown(shown: Boolean) { com.appsflyer.internal.r_2.a(prefs, "paywall_shown", shown) }
    /**
     * Delegates to setPaywallShown(true), so both methods reach r_2.a with the "paywall_shown"
     * key.
     */
    override fun markPaywallShown() = setPaywallShown(true)
    override fun setShowOnboarding(show: Boolean) { com.appsflyer.internal.r_2.a(prefs, "show_onboarding", show) }
    override fun setPrivacyAccepted(accepted: Boolean) { com.appsflyer.internal.r_2.a(prefs, "privacy_accepted", accepted) }
    /**
     * Reads "challenges_position", which setFirstSessionSegmentDayTime() writes. Defaults to 0.
     */
    override fun getTotal(): Int = prefs.getInt("challenges_position", 0)
    /**
     * Reads "dog_age_type", which setPppDayTime() writes. Returns -1 before the first write.
     */
    override fun getPoints(): Int = prefs.getInt("dog_age_type", -1)
    /**
     * Returns 120 until setSecondSessionSegmentDayTime() stores a value.
     */
    override fun getCoins(): Int = prefs.getInt("whistleFrequency", 120)
    /**
     * Reads "profile_btn", which setThirdSessionSegmentCourseId() writes.
     */
    override fun getRemaining(): Int = prefs.getInt("profile_btn", 0)
    /**
     * Reads "current_challenge", which setFirstSessionSegmentCourseId() writes. Returns -1 before
     * the first write.
     */
    override fun getSize(): Int = prefs.getInt("current_challenge", -1)
    /**
     * Reads "last_completed_lesson_id", which setOnboardingVersion() writes. Returns -1 before the
     * first write.
     */
    override fun getVersion(): Int = prefs.getInt("last_completed_lesson_id", -1)
    override fun getBreedType(): Int = prefs.getInt("dog_breed_type", -1)
    /**
     * Reads "clickerPosition", which setVersion() writes.
     */
    override fun getOrder(): Int = prefs.getInt("clickerPosition", 0)
    override fun isCourseChanged(): Boolean = prefs.getBoolean("course_changed", false)
    /**
     * apply() updates the in-memory copy at once and writes to disk in the background. A getter
     * called straight after therefore already sees the new value.
     */
    override fun setCourseChanged(changed: Boolean) { prefs.edit().putBoolean("course_changed", changed).apply() }
    /**
     * Reads "clickerSound", which setThirdSessionSegmentDayTime() writes.
     */
    override fun getAttempts(): Int = prefs.getInt("clickerSound", 0)
    /**
     * Reads "versionApplication". refresh() stores the constant 688 there, otherwise this returns
     * 0.
     */
    override fun getBatchSize(): Int = prefs.getInt("versionApplication", 0)
    /**
     * Paired with setReferralCount() on "isReferralCount".
     */
    override fun getReferralCount(): Int = prefs.getInt("isReferralCount", 0)
    /**
     * Reads "challenge_time_today_update", which setThirdSessionSegmentSaveTimeInMills() writes.
     */
    override fun getDuration(): Long = prefs.getLong("challenge_time_today_update", 0)
    /**
     * Reads "rateTime", which setFirstSessionSegmentTimeInMills() writes.
     */
    override fun getTimestamp(): Long = prefs.getLong("rateTime", 0)
    /**
     * Reads "dog_age", which setSecondSessionSegmentSaveTimeInMills() writes.
     */
    override fun getDeadline(): Long = prefs.getLong("dog_age", 0)
    /**
     * Reads "init_quiz_time", which setPromoEndTime() writes.
     */
    override fun getPeriod(): Long = prefs.getLong("init_quiz_time", 0)
    /**
     * The default Date().time is evaluated on every call. Until setSyncTime() stores
     * "postcardTime", two calls made a second apart return values about 1000 apart.
     */
    override fun getInstalled(): Long = prefs.getLong("postcardTime", Date().time)
    /**
     * Reads "challenge_time_week_update", which setInstalled() writes.
     */
    override fun getExpiresAt(): Long = prefs.getLong("challenge_time_week_update", 0)

    /**
     * Reads "is_my_subscriptions_enabled", the key that setAutoRenew() passes to r_2.a.
     */
    override fun isEnabled(): Boolean = prefs.getBoolean("is_my_subscriptions_enabled", false)
    /**
     * Defaults to true. clearAll() hands false for "need_send_main" to r_2.a.
     */
    override fun isPaused(): Boolean = prefs.getBoolean("need_send_main", true)
    /**
     * Reads "isOnBoarding", the key that setNewsletter() uses.
     */
    override fun isNew(): Boolean = prefs.getBoolean("isOnBoarding", false)
    /**
     * Reads "is_share_app", the key that setSyncEnabled() uses.
     */
    override fun isReady(): Boolean = prefs.getBoolean("is_share_app", false)
    /**
     * Reads "behavior_expert_clicked". logout() hands true for this key.
     */
    override fun isExpired(): Boolean = prefs.getBoolean("behavior_expert_clicked", false)
    /**
     * Defaults to true. setWifiOnly() uses the same "freeUser" key.
     */
    override fun isDebug(): Boolean = prefs.getBoolean("freeUser", true)
    /**
     * Reads "is_vet_care_available", the key that setFaceVerified() uses.
     */
    override fun isSilent(): Boolean = prefs.getBoolean("is_vet_care_available", false)
    /**
     * Reads "vet_chat_welcome_showed". save() hands true for this key.
     */
    override fun isActive(): Boolean = prefs.getBoolean("vet_chat_welcome_showed", false)
    /**
     * Reads "chat", the key that setChat() uses.
     */
    override fun isVerified(): Boolean = prefs.getBoolean("chat", false)
    /**
     * Reads "isNeedShowHolidayOffer", the key that setTermsAccepted() uses.
     */
    override fun isLocked(): Boolean = prefs.getBoolean("isNeedShowHolidayOffer", false)
    /**
     * Defaults to true. commit() hands false for "show_games_article".
     */
    override fun isRated(): Boolean = prefs.getBoolean("show_games_article", true)
    /**
     * Reads "web_home_screen_enabled", the key that setDiscount() uses.
     */
    override fun isMuted(): Boolean = prefs.getBoolean("web_home_screen_enabled", false)
    /**
     * Defaults to true. apply2() hands false for this key.
     */
    override fun isNeedUpdateStatusPrograms(): Boolean = prefs.getBoolean("is_need_update_status_programs", true)
    /**
     * Reads "is_vet_chat_open", the key that setPiiVerified() uses.
     */
    override fun isHidden(): Boolean = prefs.getBoolean("is_vet_chat_open", false)
    /**
     * Defaults to true. sync() hands false for "DefaultTurnOffNotificationValue".
     */
    override fun isBeta(): Boolean = prefs.getBoolean("DefaultTurnOffNotificationValue", true)
    /**
     * Reads "dog_trainer_chat_welcome_showed". unlock() hands true for this key.
     */
    override fun isRegistered(): Boolean = prefs.getBoolean("dog_trainer_chat_welcome_showed", false)

    /**
     * Reads "workout_was_opened". clearSession() hands true for this key.
     */
    override fun isPremium(): Boolean = prefs.getBoolean("workout_was_opened", false)
    /**
     * Reads "is_onboarding_complete", the key that setHapticsEnabled() uses.
     */
    override fun isOptedOut(): Boolean = prefs.getBoolean("is_onboarding_complete", false)
    /**
     * Reads "course_was_opened". onboard() hands true for this key.
     */
    override fun isSynced(): Boolean = prefs.getBoolean("course_was_opened", false)
    /**
     * Reads "mobile_home_screen_enabled", the key that setMarketingOptIn() uses.
     */
    override fun isEligible(): Boolean = prefs.getBoolean("mobile_home_screen_enabled", false)
    /**
     * Defaults to true. reload() hands false for "need_send_splash".
     */
    override fun isGranted(): Boolean = prefs.getBoolean("need_send_splash", true)
    /**
     * Reads "is_deeplink_vet_care_sent", the key that setSound() uses.
     */
    override fun isInitialized(): Boolean = prefs.getBoolean("is_deeplink_vet_care_sent", false)
    /**
     * Reads "show_referral", the key that setDebugMode() uses.
     */
    override fun hasPaid(): Boolean = prefs.getBoolean("show_referral", false)
    /**
     * Reads "web_dog_training_chat_available", the key that setReminderEnabled() uses.
     */
    override fun hasSeenTutorial(): Boolean = prefs.getBoolean("web_dog_training_chat_available", false)
    /**
     * Reads "show_referral_end", the key that setWelcomeDismissed() uses.
     */
    override fun hasAgreed(): Boolean = prefs.getBoolean("show_referral_end", false)
    /**
     * Reads "web_home_screen_v2_enabled", the key that setDisclaimerEnabled() uses.
     */
    override fun hasPurchase(): Boolean = prefs.getBoolean("web_home_screen_v2_enabled", false)
    /**
     * Reads "need_show_course_intro", the key that setAnalyticsEnabled() uses.
     */
    override fun isWelcomeShown(): Boolean = prefs.getBoolean("need_show_course_intro", false)
    /**
     * Reads "has_request", the key that setHaptics() uses.
     */
    override fun isLoggedIn(): Boolean = prefs.getBoolean("has_request", false)
    /**
     * Reads "open_my_plan_tab", the key that setDndPermission() uses.
     */
    override fun isFirstLaunch(): Boolean = prefs.getBoolean("open_my_plan_tab", false)
    /**
     * Reads "purchase", the key that setPurchase() uses.
     */
    override fun isConnected(): Boolean = prefs.getBoolean("purchase", false)
    /**
     * Reads "is_vet_chat_only_available", the key that setCrashReporting() uses.
     */
    override fun isUnlocked(): Boolean = prefs.getBoolean("is_vet_chat_only_available", false)
    /**
     * Reads "is_locale_updated", the key that setReportsEnabled() uses.
     */
    override fun hasFlag(): Boolean = prefs.getBoolean("is_locale_updated", false)
    /**
     * Reads "mobile_home_screen_v2_enabled", the key that setRecommendations() uses.
     */
    override fun isDirty(): Boolean = prefs.getBoolean("mobile_home_screen_v2_enabled", false)
    /**
     * Reads "isReferral", the key that setVoiceEnabled() uses.
     */
    override fun isSavedLocally(): Boolean = prefs.getBoolean("isReferral", false)
    /**
     * Reads "content_chat", the key that setSoundEnabled() uses.
     */
    override fun isContentChat(): Boolean = prefs.getBoolean("content_chat", false)
    /**
     * Reads "referral_user". clearCache() hands true for this key.
     */
    override fun isReferralUser(): Boolean = prefs.getBoolean("referral_user", false)
    override fun isBehaviourCoaching(): Boolean = prefs.getBoolean("behaviour_coaching", false)
    /**
     * The key "backgound" must stay spelled exactly as setColorScheme() spells it, or the two no
     * longer meet.
     */
    override fun isBackground(): Boolean = prefs.getBoolean("backgound", false)
    /**
     * Only setVpnShowed() touches this key, and it only ever hands true.
     */
    override fun isVpnShowed(): Boolean = prefs.getBoolean("vpnShowed", false)
    /**
     * Defaults to true. setAgeVerified() uses the same "training_reminders" key.
     */
    override fun isTrainingRemindersEnabled(): Boolean = prefs.getBoolean("training_reminders", true)

    /**
     * Stored as a plain string set under "programs_on_dashboard", which getTags() reads back. The
     * platform returns a Set, so callers should not rely on the LinkedHashSet order being kept.
     */
    override fun setFavorites(ids: java.util.LinkedHashSet<String>) { prefs.edit().putStringSet("programs_on_dashboard", ids).apply() }
    /**
     * The platform documents that a set returned by getStringSet must not be modified, so copy it
     * before changing it.
     */
    override fun getTags(): Set<String> = prefs.getStringSet("programs_on_dashboard", emptySet()) ?: emptySet()

    /**
     * Shares "last_completed_course_id" with getSubscriptionTerms(), which returns -1 before the
     * first call.
     */
    override fun setDismissal(i: Int) { prefs.edit().putInt("last_completed_course_id", i).apply() }
    override fun getSubscriptionTerms(): Int = prefs.getInt("last_completed_course_id", -1)

    /**
     * The string is handed on as given with no JSON check here. Whatever is stored is exactly what
     * getCurrentStreakJson() returns.
     */
    override fun setCurrentStreakJson(json: String) { com.appsflyer.internal.q_2.a(prefs, "current_streak", json) }
    /**
     * Paired with setCurrentStreakJson(). Before the first write, callers get a JSON object with zero streak
     * values and a null "workoutTypeIndex", so parsers must accept null there.
     */
    override fun getCurrentStreakJson(): String = prefs.getString("current_streak", "{\"lastSaveStreakTimeInMillis\": 0, \"workoutTypeIndex\": null, \"currentStreak\": 0}")
        ?: "{\"lastSaveStreakTimeInMillis\": 0, \"workoutTypeIndex\": null, \"currentStreak\": 0}"

    /**
     * Uses "workout_complete_params", the key that getPlan() reads with its JSON default.
     */
    override fun setPlan(value: String) { com.appsflyer.internal.q_2.a(prefs, "workout_complete_params", value) }

    /**
     * Writes "last_completed_lesson_id", which getVersion() returns.
     */
    override fun setOnboardingVersion(version: Int) { prefs.edit().putInt("last_completed_lesson_id", version).apply() }

    /**
     * Reads "dogParent", the key that setPppSourceOfInstallation() uses.
     */
    override fun getBody(): String = prefs.getString("dogParent", "") ?: ""

    /**
     * Paired with getDogTranslatorConfig() on "dog_translator_config", which reads "" before the
     * first write.
     */
    override fun setReferralConfig(value: String) { com.appsflyer.internal.q_2.a(prefs, "dog_translator_config", value) }
    override fun getDogTranslatorConfig(): String = prefs.getString("dog_translator_config", "") ?: ""

    override fun setPromoEndTime(time: Long) { prefs.edit().putLong("init_quiz_time", time).apply() }
    /**
     * Shares "dog_breed_type" with getBreedType(), which defaults to -1.
     */
    override fun setBreedType(breedType: Int) { prefs.edit().putInt("dog_breed_type", breedType).apply() }

    /**
     * Each session segment's values land under keys that other getters read. First segment: save
     * time goes to "rateTime" (getTimestamp), course id to "current_challenge" (getSize), and day
     * time to "challenges_position" (getTotal). Third segment: course id goes to "profile_btn"
     * (getRemaining), day time to "clickerSound" (getAttempts), and save time to
     * "challenge_time_today_update" (getDuration).
     */
    override fun setFirstSessionSegmentTimeInMills(time: Long) { prefs.edit().putLong("rateTime", time).apply() }

    override fun setFirstSessionSegmentCourseId(courseId: Int) { prefs.edit().putInt("current_challenge", courseId).apply() }
    override fun setFirstSessionSegmentDayTime(dayTime: Int) { prefs.edit().putInt("challenges_position", dayTime).apply() }

    /**
     * Shares "longest_streak" with getLongestStreak(). The day time below shares "whistleFrequency" with
     * getCoins().
     */
    override fun setSecondSessionSegmentCourseId(courseId: Int) { prefs.edit().putInt("longest_streak", courseId).apply() }
    override fun setSecondSessionSegmentDayTime(dayTime: Int) { prefs.edit().putInt("whistleFrequency", dayTime).apply() }

    override fun setThirdSessionSegmentCourseId(courseId: Int) { prefs.edit().putInt("profile_btn", courseId).apply() }
    override fun setThirdSessionSegmentDayTime(dayTime: Int) { prefs.edit().putInt("clickerSound", dayTime).apply() }

    override fun setReferralCount(count: Int) { prefs.edit().putInt("isReferralCount", count).apply() }

    /**
     * Uses "dynamic_link", the key that getDeviceId() reads with a default of "".
     */
    override fun setHowirDogSawUserId(userId: String) { com.appsflyer.internal.q_2.a(prefs, "dynamic_link", userId) }

    /**
     * Nullable, and paired with getOpenItemComment() on "openItemComment".
     */
    override fun setRefferer(url: String?) { com.appsflyer.internal.q_2.a(prefs, "openItemComment", url) }
    override fun getOpenItemComment(): String? = prefs.getString("openItemComment", null)

    /**
     * Shares "course_filter" with getRegistrationId(), which defaults to null instead. For
     * example, after setAppName("xyz") both return "basic".
     */
    override fun getSource(): String = prefs.getString("course_filter", "basic") ?: "basic"

    /**
     * Reads "referral_from", the key that setTimerDeepLink() uses.
     */
    override fun getUrl(): String = prefs.getString("referral_from", "") ?: ""

    /**
     * The value goes under the same key that getBrand() reads.
     */
    override fun setPetType(value: String) {
        com.appsflyer.internal.q_2.a(prefs, "appsflyerId", value)
    }

    override fun trackEvent() {
        val type = HomeScreenType.TYPE_A
    }

    override fun trackScreen() {
        val type = HomeScreenType.TYPE_A
    }

    /**
     * Reads "certificate_image", the key that setRegion() uses.
     */
    override fun getLanguage(): String = prefs.getString("certificate_image", "") ?: ""
    /**
     * Paired with setDogName(), and null until a name is stored.
     */
    override fun getDogName(): String? = prefs.getString("dog_name", null)
    /**
     * Paired with setBreedName() on "dog_breed".
     */
    override fun getBreedName(): String? = prefs.getString("dog_breed", null)
    /**
     * Before setPlan() stores anything, callers get a JSON object with zero values and a null
     * "courseId", so parsers must accept null there.
     */
    override fun getPlan(): String = prefs.getString("workout_complete_params", "{\"lastCompleteTimeInMillis\": 0, \"courseId\": null, \"dayComplete\": 0}")
        ?: "{\"lastCompleteTimeInMillis\": 0, \"courseId\": null, \"dayComplete\": 0}"
    /**
     * Reads the same "winBack" key as getWinBackPaywall(). clearErrors() hands "" for it.
     */
    override fun getGoal(): String = prefs.getString("winBack", "") ?: ""
    /**
     * Paired with setDogAvatar(), and null until a value is stored.
     */
    override fun getDogAvatar(): String? = prefs.getString("dog_avatar", null)
    /**
     * Paired with setDogParentType() on "dog_parent_type".
     */
    override fun getDogParentType(): String = prefs.getString("dog_parent_type", "") ?: ""
    /**
     * Reads "mobile_home_local_bucket_v2", the key that setBreed() uses.
     */
    override fun getMobileHomeLocalBucketV2(): String = prefs.getString("mobile_home_local_bucket_v2", "") ?: ""

    override fun setMonetization(value: String?) { com.appsflyer.internal.q_2.a(prefs, "monetization", value) }
    /**
     * No elvis here, so the return type stays nullable. "A" is only the default for a missing key.
     */
    override fun getMonetization(): String? = prefs.getString("monetization", "A")

    override fun setFrequency(i: Int) { prefs.edit().putInt("dog_breed_id", i).apply() }

    override fun setFeedingParams(params: String) { com.appsflyer.internal.q_2.a(prefs, "feedingParams", params) }

    /**
     * The default is a five-element array of zeros. Written by setFeedingParams().
     */
    override fun getFeedingParams(): String = prefs.getString("feedingParams", "[0,0,0,0,0]") ?: "[0,0,0,0,0]"

    /**
     * Reads "dynamic_link", the key written through setHowirDogSawUserId().
     */
    override fun getDeviceId(): String = prefs.getString("dynamic_link", "") ?: ""

    override fun setPiiVerified(value: Boolean) { com.appsflyer.internal.r_2.a(prefs, "is_vet_chat_open", value) }
    /**
     * All three puts share one editor and a single apply(), so they are committed together as one
     * batch.
     */
    override fun setRetters(value: Triple<Int, Int, Set<String>>) {
        prefs.edit().run {
            putInt("workout_id_course_for_random", value.first)
            putInt("workout_day_of_course_for_random", value.second)
            putStringSet("workout_ids_of_lessons_for_random", value.third)
            apply()
        }
    }

    /**
     * Each key falls back on its own. A fresh install yields Triple(38, 15, {"workout_p_leave",
     * "workout_p_ball", "workout_p_place"}).
     */
    override fun getRetters(): Triple<Int, Int, Set<String>> {
        val courseId = prefs.getInt("workout_id_course_for_random", 38)
        val dayTime = prefs.getInt("workout_day_of_course_for_random", 15)
        val ids = prefs.getStringSet("workout_ids_of_lessons_for_random", setOf(
            "workout_p_leave", "workout_p_ball", "workout_p_place"
        )) ?: setOf("workout_p_leave", "workout_p_ball", "workout_p_place")
        return Triple(courseId, dayTime, ids)
    }

    override fun setReminderNotificationValue(value: String) { com.appsflyer.internal.q_2.a(prefs, "reminder_notification_value", value) }
    /**
     * Paired with setReminderNotificationValue(). The default describes a reminder window and interval, with a null
     * "turnOn".
     */
    override fun getReminderNotificationValue(): String = prefs.getString("reminder_notification_value", "{\"startTime\": \"10:00 AM\", \"endTime\": \"08:00 PM\", \"interval\": \"1 hour\", \"turnOn\": null}") ?: "{\"startTime\": \"10:00 AM\", \"endTime\": \"08:00 PM\", \"interval\": \"1 hour\", \"turnOn\": null}"

    /** Stores the course filter; unknown values fall back to "basic". */
    override fun setAppName(value: String) {
        // Matching is exact and case-sensitive. "both" is stored as "both", but "Both" becomes
        // "basic". Only the five listed values or "basic" reach the key through this method.
        prefs.edit().putString("course_filter", when (value) {
            "outside_from_start" -> "outside_from_start"
            "pads_first_the_outside" -> "pads_first_the_outside"
            "pads_long_term" -> "pads_long_term"
            "both" -> "both"
            "no_rendatia_training" -> "no_rendatia_training"
            else -> "basic"
        }).apply()
    }

    override fun setSecondSessionSegmentSaveTimeInMills(saveTime: Long) { prefs.edit().putLong("dog_age", saveTime).apply() }
    override fun setThirdSessionSegmentSaveTimeInMills(saveTime: Long) { prefs.edit().putLong("challenge_time_today_update", saveTime).apply() }

    override fun setPppMessage(name: String) { com.appsflyer.internal.q_2.a(prefs, "web_home_local_bucket", name) }

    override fun setPppDayTime(dayTime: Int) { prefs.edit().putInt("dog_age_type", dayTime).apply() }

    override fun setPppOfferId(offerId: String?) { com.appsflyer.internal.q_2.a(prefs, "userId", offerId) }
    override fun setPppSegmentId(segmentId: String) { com.appsflyer.internal.q_2.a(prefs, "dashboard_type", segmentId) }

    override fun setCurrentCourseId(courseId: Int) { prefs.edit().putInt("current_course", courseId).apply() }
    /**
     * Returns Triple(39, 0, 0) until setSegmentRange() runs. That method writes all three keys in
     * one batch.
     */
    override fun getPriceRange(): Triple<Int, Int, Long> = Triple(
        prefs.getInt("first_session_course_id", 39),
        prefs.getInt("first_session_completed_day_time", 0),
        prefs.getLong("first_session_save_time_in_mills", 0)
    )

    /**
     * Single editor and single apply(), so getPriceRange() sees either all of the new values or
     * none of them.
     */
    override fun setSegmentRange(value: Triple<Int, Int, Long>) {
        prefs.edit().run {
            putInt("first_session_course_id", value.first)
            putInt("first_session_completed_day_time", value.second)
            putLong("first_session_save_time_in_mills", value.third)
            apply()
        }
    }

    override fun setPppSourceOfInstallation(urlLocation: String) { com.appsflyer.internal.q_2.a(prefs, "dogParent", urlLocation) }

    /**
     * Hands false for "need_send_main" only, which flips isPaused(). reset() is the method that
     * empties the whole file.
     */
    override fun clearAll() { com.appsflyer.internal.r_2.a(prefs, "need_send_main", false) }

    override fun setTimerDeepLink(link: String) { com.appsflyer.internal.q_2.a(prefs, "referral_from", link) }

    /**
     * Uses "adsId", the key that getCategory() reads.
     */
    override fun setDate(value: String) { com.appsflyer.internal.q_2.a(prefs, "adsId", value) }

    override fun setDogName(name: String?) { com.appsflyer.internal.q_2.a(prefs, "dog_name", name) }


    override fun onboard() { com.appsflyer.internal.r_2.a(prefs, "course_was_opened", true) }
    override fun save() { com.appsflyer.internal.r_2.a(prefs, "vet_chat_welcome_showed", true) }
    override fun setSound(shareFromPPTEnabled: Boolean) { com.appsflyer.internal.r_2.a(prefs, "is_deeplink_vet_care_sent", shareFromPPTEnabled) }
    override fun setRate(enableCommentsFromSPT: Boolean) { com.appsflyer.internal.r_2.a(prefs, "quiz", enableCommentsFromSPT) }
    /**
     * Hands false for the key that isTrialActive() reads with a default of true.
     */
    override fun clearPending() { com.appsflyer.internal.r_2.a(prefs, "isSetFirstOpenTimestampToProperties", false) }
    override fun setHaptics(haptics: Boolean) {
        com.appsflyer.internal.r_2.a(prefs, "has_request", haptics)
    }

    override fun resetProgress() {
        com.appsflyer.internal.r_2.a(prefs, "show_invite", false)
    }

    override fun setAutoRenew(renew: Boolean) {
        com.appsflyer.internal.r_2.a(prefs, "is_my_subscriptions_enabled", renew)
    }
    /**
     * Always stores the constant 688, overwriting any earlier value that getLevel() would return.
     */
    override fun markShown() { prefs.edit().putInt("first_install_version", 688).apply() }
    override fun setFaceVerified(facIdVerified: Boolean) { com.appsflyer.internal.r_2.a(prefs, "is_vet_care_available", facIdVerified) }
    override fun apply2() { com.appsflyer.internal.r_2.a(prefs, "is_need_update_status_programs", false) }
    /**
     * Reads the key that setPetType() writes, with "" as the default.
     */
    override fun getBrand(): String = prefs.getString("appsflyerId", "") ?: ""
    override fun getCategory(): String = prefs.getString("adsId", "") ?: ""

    /**
     * Reads "web_home_local_bucket_v2", the key that setLabel() uses.
     */
    override fun getDescription(): String = prefs.getString("web_home_local_bucket_v2", "") ?: ""

    override fun sync() { com.appsflyer.internal.r_2.a(prefs, "DefaultTurnOffNotificationValue", false) }
    /**
     * Always stores 688, overwriting any earlier value that getBatchSize() would return.
     */
    override fun refresh() { prefs.edit().putInt("versionApplication", 688).apply() }
    override fun reload() { com.appsflyer.internal.r_2.a(prefs, "need_send_splash", false) }
    override fun commit() { com.appsflyer.internal.r_2.a(prefs, "show_games_article", false) }
    override fun setWelcomeDismissed(dismissed: Boolean) { com.appsflyer.internal.r_2.a(prefs, "show_referral_end", dismissed) }

    override fun unlock() { com.appsflyer.internal.r_2.a(prefs, "dog_trainer_chat_welcome_showed", true) }
    override fun restore() { com.appsflyer.internal.r_2.a(prefs, "expensive_offer", false) }
    /**
     * Hands "" for "winBack", so getGoal() and getWinBackPaywall() both read "" afterwards.
     */
    override fun clearErrors() { com.appsflyer.internal.q_2.a(prefs, "winBack", "") }
    override fun setVpnShowed() { com.appsflyer.internal.r_2.a(prefs, "vpnShowed", true) }
    override fun setDiscount(aFalse: Boolean) { com.appsflyer.internal.r_2.a(prefs, "web_home_screen_enabled", aFalse) }
    override fun setDndPermission(aFalse: Boolean) { com.appsflyer.internal.r_2.a(prefs, "open_my_plan_tab", aFalse) }

    /**
     * Paired with getLastSync() on "count_session", which returns 0 before the first write.
     */
    override fun setDismissalTime(inMills: Long) { prefs.edit().putLong("count_session", inMills).apply() }
    override fun getLastSync(): Long = prefs.getLong("count_session", 0)

    override fun setColorScheme(progress: Boolean) { com.appsflyer.internal.r_2.a(prefs, "backgound", progress) }
    override fun setDisclaimerEnabled(value: Boolean) { com.appsflyer.internal.r_2.a(prefs, "web_home_screen_v2_enabled", value) }
    override fun setRecommendations(value: Boolean) { com.appsflyer.internal.r_2.a(prefs, "mobile_home_screen_v2_enabled", value) }
    override fun setName(name: String?) { com.appsflyer.internal.q_2.a(prefs, "user_name", name) }
    override fun setTermsAccepted(accepted: Boolean) { com.appsflyer.internal.r_2.a(prefs, "isNeedShowHolidayOffer", accepted) }
    override fun setEmailVerified(verified: Boolean) { com.appsflyer.internal.r_2.a(prefs, "email_verified", verified) }
    override fun setNewsletter(enabled: Boolean) { com.appsflyer.internal.r_2.a(prefs, "isOnBoarding", enabled) }
    override fun setAnalyticsEnabled(crashReporting: Boolean) { com.appsflyer.internal.r_2.a(prefs, "need_show_course_intro", crashReporting) }
    override fun setCrashReporting(enableSend_usageData: Boolean) { com.appsflyer.internal.r_2.a(prefs, "is_vet_chat_only_available", enableSend_usageData) }
    override fun setSyncEnabled(deviceInfoInvoices: Boolean) { com.appsflyer.internal.r_2.a(prefs, "is_share_app", deviceInfoInvoices) }
    override fun setDebugMode(deviceInfoContracts: Boolean) { com.appsflyer.internal.r_2.a(prefs, "show_referral", deviceInfoContracts) }
    override fun setBehaviourCoaching(enabled: Boolean) { com.appsflyer.internal.r_2.a(prefs, "behaviour_coaching", enabled) }
    override fun setPurchase(purchased: Boolean) { com.appsflyer.internal.r_2.a(prefs, "purchase", purchased) }
    override fun setChat(enabled: Boolean) { com.appsflyer.internal.r_2.a(prefs, "chat", enabled) }

    override fun setDogAvatar(uri: String?) { com.appsflyer.internal.q_2.a(prefs, "dog_avatar", uri) }
    override fun setAvatar(enableSwipe_gestures: String?) { com.appsflyer.internal.q_2.a(prefs, "pushToken", enableSwipe_gestures) }
    override fun setLabel(enable_new_swipe_gesture: String) { com.appsflyer.internal.q_2.a(prefs, "web_home_local_bucket_v2", enable_new_swipe_gesture) }
    override fun setCountry(showBTBlock: String) { com.appsflyer.internal.q_2.a(prefs, "postcard_id", showBTBlock) }
    override fun setRegion(disableReadStatuses: String) { com.appsflyer.internal.q_2.a(prefs, "certificate_image", disableReadStatuses) }
    override fun setDogParentType(type: String) { com.appsflyer.internal.q_2.a(prefs, "dog_parent_type", type) }
    override fun setBreed(suggestNewSegmentEnabled: String) { com.appsflyer.internal.q_2.a(prefs, "mobile_home_local_bucket_v2", suggestNewSegmentEnabled) }

    override fun setSoundEnabled(disableSound: Boolean) { com.appsflyer.internal.r_2.a(prefs, "content_chat", disableSound) }
    override fun setHapticsEnabled(disableHaptics: Boolean) { com.appsflyer.internal.r_2.a(prefs, "is_onboarding_complete", disableHaptics) }
    override fun setVoiceEnabled(disableReadStatuses: Boolean) { com.appsflyer.internal.r_2.a(prefs, "isReferral", disableReadStatuses) }
    override fun setVersion(readSettingsEnabled: Int) { prefs.edit().putInt("clickerPosition", readSettingsEnabled).apply() }
    override fun setReminderEnabled(enableSwipeGestures: Boolean) { com.appsflyer.internal.r_2.a(prefs, "web_dog_training_chat_available", enableSwipeGestures) }
    override fun setReportsEnabled(galaxyChangeSkipDialog: Boolean) { com.appsflyer.internal.r_2.a(prefs, "is_locale_updated", galaxyChangeSkipDialog) }
    override fun setMarketingOptIn(disableValidation: Boolean) { com.appsflyer.internal.r_2.a(prefs, "mobile_home_screen_enabled", disableValidation) }
    override fun setWifiOnly(enableNewSettingsLayout: Boolean) { com.appsflyer.internal.r_2.a(prefs, "freeUser", enableNewSettingsLayout) }

    override fun setInstalled(enable_new_chat_design: Long) { prefs.edit().putLong("challenge_time_week_update", enable_new_chat_design).apply() }
    override fun setSyncTime(updateNPSInterval: Long) { prefs.edit().putLong("postcardTime", updateNPSInterval).apply() }
    override fun setBreedName(breedName: String?) { com.appsflyer.internal.q_2.a(prefs, "dog_breed", breedName) }
    override fun setTermsVersion(value: String) { com.appsflyer.internal.q_2.a(prefs, "mobile_home_local_bucket", value) }
    override fun setAgeVerified(enable_user_from_call_center: Boolean) { com.appsflyer.internal.r_2.a(prefs, "training_reminders", enable_user_from_call_center) }
    override fun clearSession() { com.appsflyer.internal.r_2.a(prefs, "workout_was_opened", true) }

    override fun clearCache() { com.appsflyer.internal.r_2.a(prefs, "referral_user", true) }
    override fun resetOnboarding() { com.appsflyer.internal.r_2.a(prefs, "special_programs_card_was_opened", true) }
    override fun logout() { com.appsflyer.internal.r_2.a(prefs, "behavior_expert_clicked", true) }
    /**
     * Stays true until clearPending() hands false for this key.
     */
    override fun isTrialActive(): Boolean = prefs.getBoolean("isSetFirstOpenTimestampToProperties", true)
    override fun clearHistory() { com.appsflyer.internal.r_2.a(prefs, "chat_notification", false) }
    /**
     * clear() removes every key in this file at once, so every getter falls back to its default.
     * For example, isAdFree() returns true, getCoins() returns 120, and getInstalled() returns the
     * current time.
     */
    override fun reset() { prefs.edit().clear().apply() }
    override fun getSavedReply(): String? = prefs.getString("saved_reply", null)
    /**
     * A null reply leaves getSavedReply() returning null, the same as the default.
     */
    override fun setSavedReply(reply: String?) { prefs.edit().putString("saved_reply", reply).apply() }
    // The first commit's win-back key, which clearErrors empties.
    override fun getWinBackPaywall(): String = prefs.getString("winBack", "") ?: ""
    /**
     * Each pending flag below is read and written under its own key through the editor, and
     * defaults to false.
     */
    override fun isPaywallPending(): Boolean = prefs.getBoolean("paywall_pending", false)
    override fun setPaywallPending(pending: Boolean) { prefs.edit().putBoolean("paywall_pending", pending).apply() }
    override fun isReferralDialogPending(): Boolean = prefs.getBoolean("referral_dialog_pending", false)
    override fun setReferralDialogPending(pending: Boolean) { prefs.edit().putBoolean("referral_dialog_pending", pending).apply() }
    override fun isReferralFragmentPending(): Boolean = prefs.getBoolean("referral_fragment_pending", false)
    override fun setReferralFragmentPending(pending: Boolean) { prefs.edit().putBoolean("referral_fragment_pending", pending).apply() }
    /**
     * Stores the wall-clock millis at the moment of the call, replacing any earlier mark.
     */
    override fun markTodayCourseClicked() { prefs.edit().putLong("today_course_clicked", System.currentTimeMillis()).apply() }
    override fun setSubscriptionInfo(info: String) { prefs.edit().putString("subscription_info", info).apply() }
    override fun setLicence(licence: Boolean) { prefs.edit().putBoolean("licence", licence).apply() }
    override fun hasBonusAccess(): Boolean = prefs.getBoolean("bonus_access", false)
    /**
     * Returns "" until a tier is assigned. The setter writes straight through the editor.
     */
    override var subscriptionTier: String
        get() = prefs.getString("subscription_tier", "") ?: ""
        set(value) { prefs.edit().putString("subscription_tier", value).apply() }
    override fun setReferralCode(code: String) { prefs.edit().putString("referral_code", code).apply() }
    /**
     * Inverts the stored flag. It returns true until onForumHelpShown() runs once, then false
     * until reset() clears the file.
     */
    override fun shouldShowForumHelp(): Boolean = !prefs.getBoolean("forum_help_shown", false)
    override fun onForumHelpShown() { prefs.edit().putBoolean("forum_help_shown", true).apply() }
}

/*
 * Builds the ordered list of dashboard cards for one of two dashboard layouts. handleDashboardType
 * appends items one by one, and the order of appends is the order the list is returned in. Each
 * step is gated by UserPreferences flags and by the string ResourceProvider returns for
 * R.string.language. Helper methods produce the computed cards: the problem link, the daily quiz,
 * the workout or first-session section, the daily workout card and the "My programs" list. They
 * read dates from preferences and repositories and compare them in whole-day steps against the
 * start of tomorrow. No list or cache is kept between calls, so each call rebuilds the dashboard
 * from the injected collaborators.
 */
package app.interactors

import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.helpers.CalendarUtils
import app.repository.ChallengeRepository
import app.repository.ContentSource
import app.repository.CourseRepository
import app.repository.PendingTaskStore
import app.repository.RemoteSyncService
import app.repository.WorkoutRepository
import com.weldalio.android.R
import com.weldalio.android.models.domain.BehaviourCoachingContentItem
import com.weldalio.android.models.domain.ButtonContentItem
import com.weldalio.android.models.domain.ButtonType
import com.weldalio.android.models.domain.ChallengeLevel
import com.weldalio.android.models.domain.ChatWithVetContentItem
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.CourseContentItem
import com.weldalio.android.models.domain.DashboardType
import com.weldalio.android.models.domain.FirstSessionContentItem
import com.weldalio.android.models.domain.FirstSessionLessonItem
import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.HealthCareTipsContentItem
import com.weldalio.android.models.domain.ImageContentItem
import com.weldalio.android.models.domain.ImageType
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LessonType
import com.weldalio.android.models.domain.MyProgramContentItem
import com.weldalio.android.models.domain.ProblemLinkContentItem
import com.weldalio.android.models.domain.QuizContentItem
import com.weldalio.android.models.domain.Setting
import com.weldalio.android.models.domain.SettingContentItem
import com.weldalio.android.models.domain.SettingItem
import com.weldalio.android.models.domain.SpecialProgramsContentItem
import com.weldalio.android.models.domain.TextContentItem
import com.weldalio.android.models.domain.TextType
import com.weldalio.android.models.domain.WorkoutContentItem
import com.weldalio.android.models.domain.WorkoutOnDashboardCardItem
import java.util.Calendar

/**
 * Every collaborator is passed in through the constructor and kept read-only. No result is cached,
 * so two calls to handleDashboardType can differ if preferences or repository data change in
 * between.
 */
class DashboardContentBuilder constructor(
    private val resourceManager: ResourceProvider,
    private val preferenceManager: UserPreferences,
    private val todayRepository: ContentSource,
    private val workoutRepository: WorkoutRepository,
    private val firstSessionRepository: PendingTaskStore,
    private val coursesRepository: CourseRepository,
    private val paidChallengesRepository: ChallengeRepository,
    private val quizRepository: RemoteSyncService,
) :
    DashboardTypeUseCase {

    /**
     * Returns a fresh list on every call and starts both layouts with an UNKNOWN item with id "0".
     * A DashboardType value not matched below gets an empty list. Item ids are fixed literals
     * chosen per position rather than computed, and some branches reuse the same literal.
     */
    override suspend fun handleDashboardType(type: DashboardType): List<ContentItem> {
        val items = arrayListOf<ContentItem>()
        when (type) {
            DashboardType.TYPE_A -> {
                // This UNKNOWN item is added unconditionally, so it is always the first element of
                // both layouts.
                items.add(ContentItem("0", ContentType.UNKNOWN))

                // When isSilent() is true, the vet-chat description text goes in first, followed
                // by the chat card. When it is false, nothing is added here and the layout goes
                // straight to the headings below.
                if (preferenceManager.isSilent()) {
                    items.add(
                        TextContentItem(
                            "1",
                            ContentType.TEXT,
                            resourceManager.getString(R.string.vet_chat_dashboard_description),
                            TextType.TEXT,
                            null
                        )
                    )
                    items.add(
                        ChatWithVetContentItem(
                            "4",
                            ContentType.CHAT_WITH_VET
                        )
                    )
                }

                // isSilent() is read again rather than cached, so the heading pair chosen here
                // follows the same flag as the block above: wellness_care plus guide_for_health,
                // or today_teach plus today_teach_description.
                if (preferenceManager.isSilent()) {
                    items.add(
                        TextContentItem(
                            "3",
                            ContentType.TEXT,
                            resourceManager.getString(R.string.wellness_care),
                            TextType.SUBTITLE_YELLOW,
                            null
                        )
                    )
                    items.add(
                        TextContentItem(
                            "1",
                            ContentType.TEXT,
                            resourceManager.getString(R.string.guide_for_health),
                            TextType.TEXT,
                            null
                        )
                    )
                } else {
                    items.add(
                        TextContentItem(
                            "1",
                            ContentType.TEXT,
                            resourceManager.getString(R.string.today_teach),
                            TextType.SUBTITLE_YELLOW,
                            null
                        )
                    )
                    items.add(
                        TextContentItem(
                            "2",
                            ContentType.TEXT,
                            resourceManager.getString(R.string.today_teach_description),
                            TextType.TEXT,
                            null
                        )
                    )
                }

                // The lessons passed to the course card depend on the current session count from
                // preferences. The course card itself is added regardless of any flag.
                val coursesItems =
                    coursesRepository.loadCourseLessons(preferenceManager.getSessionCount())
                items.add(
                    CourseContentItem(
                        "3",
                        ContentType.COURSE,
                        coursesItems
                    )
                )

                // For isSilent() the health-care tips card is added only when the language string
                // equals "en", "ru" or "uk". For any other value this slot stays empty, and
                // nothing replaces it.
                if (preferenceManager.isSilent()) {
                    if (resourceManager.getString(R.string.language) == "en" || resourceManager.getString(
                            R.string.language
                        ) == "ru" || resourceManager.getString(R.string.language) == "uk"
                    ) {
                        items.add(
                            HealthCareTipsContentItem(
                                "4",
                                ContentType.HEALTH_CARE_TIPS
                            )
                        )
                    }
                } else {
                    // When isSilent() is false, exactly one of two cards fills this slot:
                    // behaviour coaching if isBehaviourCoaching() is true, otherwise a plain
                    // ASK_TRAINER item.
                    if (preferenceManager.isBehaviourCoaching()) {
                        items.add(
                            BehaviourCoachingContentItem(
                                "4",
                                ContentType.BEHAVIOUR_COACHING
                            )
                        )
                    } else {
                        items.add(
                            ContentItem(
                                "4",
                                ContentType.ASK_TRAINER
                            )
                        )
                    }
                }
                // The problem link is added in every TYPE_A list. Its title depends on the session
                // count (see createProblemLink).
                items.add(createProblemLink())

                // Both conditions must hold: the user is not anonymous and the language string is
                // "en".
                if (!preferenceManager.isAnonymous() && resourceManager.getString(R.string.language) == "en") {
                    items.add(
                        SpecialProgramsContentItem(
                            "7",
                            ContentType.SPECIAL_PROGRAMS
                        )
                    )
                }

                // The welcome-offer card carries a SettingItem with two empty strings and
                // Setting.GIFT. It is added only when isDebug() is true and the language is "en".
                if (preferenceManager.isDebug() && resourceManager.getString(R.string.language) == "en") {
                    items.add(
                        SettingContentItem(
                            "8",
                            ContentType.WELCOME_OFFER,
                            SettingItem(
                                "",
                                "",
                                Setting.GIFT
                            )
                        )
                    )
                }

                // This heading depends only on the language. The workout card added after it also
                // requires isDebug(), so with isDebug() false the heading appears without a card
                // under it.
                if (resourceManager.getString(R.string.language) == "en") {
                    items.add(
                        TextContentItem(
                            "9",
                            ContentType.TEXT,
                            "Daily Workouts",
                            TextType.SUBTITLE_YELLOW,
                            null
                        )
                    )
                }

                if (preferenceManager.isDebug() && resourceManager.getString(R.string.language) == "en") {
                    // createDailyWorkoutItem reads workout progress synchronously from
                    // WorkoutRepository and computes the day, completion and streak shown on the
                    // card.
                    items.add(createDailyWorkoutItem())
                }

                // getMyProgramContent returns null when no challenge is unlocked; in that case
                // neither the heading nor the card is added. When it returns a value, it has
                // already called resetOnboarding() as a side effect. The two "Have Fun & Chat"
                // texts below are added under the same isDebug()/"en" condition whether or not
                // programs exist.
                if (preferenceManager.isDebug() && resourceManager.getString(R.string.language) == "en") {
                    getMyProgramContent()?.let { myPrograms ->
                        items.add(TextContentItem(
                            "10",
                            ContentType.TEXT,
                            "My programs",
                            TextType.SUBTITLE_YELLOW,
                            null
                        ))
                        items.add(
                            myPrograms
                        )
                    }

                    items.add(TextContentItem(
                        "11",
                        ContentType.TEXT,
                        "Have Fun & Chat",
                        TextType.SUBTITLE_YELLOW,
                        null
                    ))

                    items.add(TextContentItem(
                        "12",
                        ContentType.TEXT,
                        "Now it\u2019s time to take a break and have some fun with PawMate!",
                        TextType.TEXT,
                        null
                    ))
                }

                // Three conditions gate the quiz: hasPet(), isDebug() and language "en". Even
                // then, findDailyQuiz can return null when no start time is stored or no quiz
                // matches today's day number, and nothing is added.
                if (preferenceManager.hasPet() && preferenceManager.isDebug() && resourceManager.getString(R.string.language) == "en") {
                    findDailyQuiz("13")?.let {
                        items.add(
                            it
                        )
                    }
                }

                if (preferenceManager.isDebug() && resourceManager.getString(R.string.language) == "en") {
                    items.add(
                        ContentItem(
                            "14",
                            ContentType.DOG_BEHAVIOR
                        )
                    )
                    items.add(
                        ContentItem(
                            "16",
                            ContentType.POSTCARD
                        )
                    )
                }

                // The invite text is added only when isSavedLocally() is false, together with
                // isDebug() and language "en".
                if (!preferenceManager.isSavedLocally() && preferenceManager.isDebug() && resourceManager.getString(
                        R.string.language
                    ) == "en"
                ) {
                    items.add(
                        TextContentItem(
                            "17",
                            ContentType.TEXT,
                            "Invite friends to join the PawMate community",
                            TextType.TEXT,
                            null
                        )
                    )
                }
                // The gift card is added unconditionally, so it appears in every TYPE_A list after
                // all the gated items above.
                items.add(
                    SettingContentItem(
                        "18",
                        ContentType.GIFT_CARD,
                        SettingItem("", "", Setting.GIFT)
                    )
                )

                // A fixed block of hard-coded English items, added in display order: a title and
                // an author-handle subtitle, body paragraphs, one bundled image whose two string
                // arguments are both "today", a quote, an ANSWER text and a two-button item. The
                // ANSWER item is the only text in this method whose last argument is non-null: it
                // passes the same handle as the subtitle.
                if (preferenceManager.isDebug() && preferenceManager.isDebug() && resourceManager.getString(
                        R.string.language
                    ) == "en"
                ) {
                    items.add(
                        TextContentItem(
                            "19",
                            ContentType.TEXT,
                            "PawMate user's story",
                            TextType.TITLE,
                            null
                        )
                    )
                    items.add(
                        TextContentItem(
                            "20",
                            ContentType.TEXT,
                            "@Jamie R.",
                            TextType.SUBTITLE,
                            null
                        )
                    )
                    items.add(
                        TextContentItem(
                            "21",
                            ContentType.TEXT,
                            "In the first weeks, with my corgi, Mister Lucky was a nightmare. I felt completely tired and, to be honest, even cried on my balcony at nights.",
                            TextType.TEXT,
                            null
                        )
                    )
                    items.add(
                        TextContentItem(
                            "22",
                            ContentType.TEXT,
                            "Lucky was peeing everywhere in the house, he chewed literally anything he could reach, and never slept at night, whining and howling instead. I wasn\u2019t ready for this at all and I felt desperate.",
                            TextType.TEXT,
                            null
                        )
                    )
                    items.add(
                        ImageContentItem(
                            "23",
                            ContentType.IMAGE,
                            "today",
                            "today",
                            ImageType.BUNDLE
                        )
                    )
                    items.add(
                        TextContentItem(
                            "24",
                            ContentType.TEXT,
                            "I googled a lot but these articles and tutorials only helped a little bit. Finally, I came to a dog trainer and she advised me about your app!",
                            TextType.TEXT,
                            null
                        )
                    )
                    items.add(
                        TextContentItem(
                            "25",
                            ContentType.TEXT,
                            "Thanks to your support, the situation began to improve step-by-step and day-by-day.",
                            TextType.TEXT,
                            null
                        )
                    )
                    items.add(
                        TextContentItem(
                            "26",
                            ContentType.TEXT,
                            "With your help I finally understood how to raise, motivate and play with Lucky correctly. The right training and patience can really work wonders.",
                            TextType.QUOTE,
                            null
                        )
                    )
                    items.add(
                        TextContentItem(
                            "27",
                            ContentType.TEXT,
                            "Now Lucky is 7 months old and he is the smartest and most obedient boy in the world. I can\u2019t imagine my life without him.",
                            TextType.TEXT,
                            null
                        )
                    )
                    items.add(
                        TextContentItem(
                            "28",
                            ContentType.TEXT,
                            "Dear Jamie, we know that the first weeks with the puppy can be tough. We are so glad that PawMate helped you pass through this period successfully. Sounds like your Lucky has a great trainer :)",
                            TextType.ANSWER,
                            "@Jamie R."
                        )
                    )
                    items.add(
                        ButtonContentItem(
                            "29",
                            ContentType.BUTTON,
                            "",
                            ButtonType.TWO_BUTTONS
                        )
                    )
                }
            }
            // TYPE_C follows TYPE_A's opening structure but differs in several ways. When
            // isSilent() is false it adds the workout section (first-session lesson or daily
            // workout) instead of nothing. Most of its later sections are gated by language alone
            // rather than by isDebug().
            DashboardType.TYPE_C -> {
                items.add(ContentItem("0", ContentType.UNKNOWN))

                if (preferenceManager.isSilent()) {
                    items.add(
                        TextContentItem(
                            "1",
                            ContentType.TEXT,
                            resourceManager.getString(R.string.vet_chat_dashboard_description),
                            TextType.TEXT,
                            null
                        )
                    )
                    items.add(
                        ChatWithVetContentItem(
                            "4",
                            ContentType.CHAT_WITH_VET
                        )
                    )
                } else {
                    // addWorkoutSection appends one or two items into the same list, so it must
                    // run here to keep the workout content directly after the UNKNOWN item.
                    addWorkoutSection(items)
                }
                if (preferenceManager.isSilent()) {
                    items.add(
                        TextContentItem(
                            "3",
                            ContentType.TEXT,
                            resourceManager.getString(R.string.wellness_care),
                            TextType.SUBTITLE_YELLOW,
                            null
                        )
                    )
                    items.add(
                        TextContentItem(
                            "1",
                            ContentType.TEXT,
                            resourceManager.getString(R.string.guide_for_health),
                            TextType.TEXT,
                            null
                        )
                    )
                } else {
                    // When isSilent() is false, only the "My course" heading is added here. Its
                    // description comes from the next block and only if isSynced() is false.
                    items.add(
                        TextContentItem(
                            "3",
                            ContentType.TEXT,
                            "My course",
                            TextType.SUBTITLE_YELLOW,
                            null
                        )
                    )
                }
                // Both flags must be false for the course description: not synced and not silent.
                if (!preferenceManager.isSynced() && !preferenceManager.isSilent()) {
                    items.add(
                        TextContentItem(
                            "4",
                            ContentType.TEXT,
                            "Here's your pet's custom course that covers all core life skills and behaviors.",
                            TextType.TEXT,
                            null
                        )
                    )
                }
                // As in TYPE_A, the course card is unconditional and its lessons depend on the
                // current session count.
                val coursesItems =
                    coursesRepository.loadCourseLessons(preferenceManager.getSessionCount())
                items.add(
                    CourseContentItem(
                        "5",
                        ContentType.COURSE,
                        coursesItems
                    )
                )
                // The same slot logic as TYPE_A. isSilent() with language "en", "ru" or "uk" gives
                // health tips, and isSilent() with any other language gives nothing. Otherwise the
                // slot gets behaviour coaching or ASK_TRAINER.
                if (preferenceManager.isSilent()) {
                    if (resourceManager.getString(R.string.language) == "en" || resourceManager.getString(
                            R.string.language
                        ) == "ru" || resourceManager.getString(R.string.language) == "uk"
                    ) {
                        items.add(
                            HealthCareTipsContentItem(
                                "4",
                                ContentType.HEALTH_CARE_TIPS
                            )
                        )
                    }
                } else {
                    if (preferenceManager.isBehaviourCoaching()) {
                        items.add(
                            BehaviourCoachingContentItem(
                                "4",
                                ContentType.BEHAVIOUR_COACHING
                            )
                        )
                    } else {
                        items.add(
                            ContentItem(
                                "4",
                                ContentType.ASK_TRAINER
                            )
                        )
                    }
                }
                // Added unconditionally, so TYPE_C also always contains the problem link.
                items.add(createProblemLink())
                // Here "My programs" depends only on the language, not on isDebug() as in
                // TYPE_A.
                if (resourceManager.getString(R.string.language) == "en") {
                    // A null result (no unlocked challenges) adds neither the heading nor the
                    // card. A non-null result means resetOnboarding() was already called inside
                    // getMyProgramContent.
                    getMyProgramContent()?.let { myPrograms ->
                        items.add(TextContentItem(
                            "9",
                            ContentType.TEXT,
                            "My programs",
                            TextType.SUBTITLE_YELLOW,
                            null
                        ))
                        items.add(
                            myPrograms
                        )
                    }
                }
                // Same gate as TYPE_A: not anonymous and language "en".
                if (!preferenceManager.isAnonymous() && resourceManager.getString(R.string.language) == "en") {
                    items.add(
                        SpecialProgramsContentItem(
                            "10",
                            ContentType.SPECIAL_PROGRAMS
                        )
                    )
                }
                // The welcome offer still requires isDebug() in TYPE_C, unlike the neighbouring
                // sections that check only the language.
                if (preferenceManager.isDebug() && resourceManager.getString(R.string.language) == "en") {
                    items.add(
                        SettingContentItem(
                            "11",
                            ContentType.WELCOME_OFFER,
                            SettingItem(
                                "",
                                "",
                                Setting.GIFT
                            )
                        )
                    )
                }

                // Both "Have Fun" texts depend only on the language string being "en".
                if (resourceManager.getString(R.string.language) == "en") {
                    items.add(
                        TextContentItem(
                            "12",
                            ContentType.TEXT,
                            "Have Fun",
                            TextType.SUBTITLE_YELLOW,
                            null
                        )
                    )
                    items.add(
                        TextContentItem(
                            "13",
                            ContentType.TEXT,
                            "Now it\u2019s time to take a break and have some fun with PawMate!",
                            TextType.TEXT,
                            null
                        )
                    )
                }
                // Unlike TYPE_A, the quiz here needs hasPet() and language "en" but not isDebug().
                // A null from findDailyQuiz adds nothing.
                if (preferenceManager.hasPet() && resourceManager.getString(R.string.language) == "en") {
                    findDailyQuiz("14")?.let {
                        items.add(
                            it
                        )
                    }
                }
                // The DOG_BEHAVIOR item depends only on language "en"; TYPE_C adds no POSTCARD
                // item.
                if (resourceManager.getString(R.string.language) == "en") {
                    items.add(
                        ContentItem(
                            "15",
                            ContentType.DOG_BEHAVIOR
                        )
                    )
                }
                // The gift card closes TYPE_C unconditionally, just as in TYPE_A.
                items.add(
                    SettingContentItem(
                        "16",
                        ContentType.GIFT_CARD,
                        SettingItem("", "", Setting.GIFT)
                    )
                )
            }
        }
        // Returns the list in insertion order. The caller receives exactly the items appended by
        // the branch taken.
        return items
    }

    /**
     * Chooses the link title from the stored session count. For example, a count of 0 or of 23
     * yields new_puppy_faq, while a count of 5 or of 25 yields problems_title. The item always has
     * id "6" and a null final argument.
     */
    private fun createProblemLink(): ProblemLinkContentItem {
        val sessionCount = preferenceManager.getSessionCount()
        // Only the listed counts (0, 22, 23 and 24) select new_puppy_faq. Every other value,
        // including negative ones, falls through to problems_title.
        val title = when (sessionCount) {
            0 -> resourceManager.getString(R.string.new_puppy_faq)
            22, 23, 24 -> resourceManager.getString(R.string.new_puppy_faq)
            else -> resourceManager.getString(R.string.problems_title)
        }
        return ProblemLinkContentItem(
            "6",
            ContentType.PROBLEMS_LINK,
            title,
            null
        )
    }

    /**
     * Maps the stored start time to a day number and returns the quiz whose orderOfDay equals it,
     * wrapped with the caller's id. The result is null when no start time is stored or when no
     * quiz has that day number.
     */
    private suspend fun findDailyQuiz(idElement: String): QuizContentItem? {
        val timeStart = preferenceManager.getPeriod()
        // A stored value of 0 means no start time, so the method returns before fetching any quiz
        // data.
        if (timeStart == 0L) return null
        // Quiz items are fetched before the day number is computed. When the day number matches
        // nothing, the fetch still happens and the method returns null.
        val quiz = quizRepository.getQuizItems()
        // The time fields are zeroed to reach local midnight today, then 24 hours are added. The
        // reference point is therefore the start of tomorrow, so any start time during today
        // counts as day 1.
        val currentCalendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.HOUR_OF_DAY, 24)
        }
        // Day number since the start time, counting from 1
        val orderDay =
            ((currentCalendar.timeInMillis - timeStart) / (1000L * 60L * 60L * 24L)).toInt() + 1
        // find returns the first quiz with a matching orderOfDay, so if several share a day
        // number, only the earliest in the list is shown.
        quiz.find { it.orderOfDay == orderDay }?.let {
            return QuizContentItem(
                idElement,
                ContentType.QUIZ,
                it
            )
        }
        return null
    }

    /**
     * Appends the workout section for TYPE_C, either the first-session lesson or the daily workout
     * card. It uses the triple from getPriceRange(): the second value is compared with 3, and the
     * third is used as a time in milliseconds.
     */
    private suspend fun addWorkoutSection(items: ArrayList<ContentItem>) {
        val priceRange = preferenceManager.getPriceRange()
        // A second value below 3 (for example 0, 1 or 2) always takes the first-session path, and
        // the stored time is not read at all.
        if (priceRange.second < 3) {
            items.add(getFirstSessionContent())
        } else {
            // The reference is today's date after CalendarUtils.clearTime, pushed 24 hours later.
            // This matches the pattern used by the other day comparisons in this class.
            val currentCalendar = Calendar.getInstance().apply {
                CalendarUtils.clearTime(this)
                add(Calendar.HOUR_OF_DAY, 24)
            }
            val calendar = Calendar.getInstance().apply {
                timeInMillis = priceRange.third
                CalendarUtils.clearTime(this)
            }
            val diff = currentCalendar.timeInMillis - calendar.timeInMillis
            // The difference must be strictly greater than one day. If clearTime yields midnight,
            // a stored time from earlier today gives exactly 24 hours and stays on the
            // first-session path. A time from yesterday gives 48 hours and switches to the daily
            // workout. A future date gives zero or less and also stays on the first-session path.
            if (diff > 1000L * 60L * 60L * 24L) {
                // The congratulation text is added before the workout card, and only for users for
                // whom isPremium() is false. Premium users get the card alone.
                if (!preferenceManager.isPremium()) {
                    items.add(
                        TextContentItem(
                            "1",
                            ContentType.TEXT,
                            "Congratulations! Your pet did a great job. Discover more fun and useful exercises in our Daily Workout section.",
                            TextType.TEXT,
                            null
                        )
                    )
                }
                items.add(createDailyWorkoutItem())
            } else {
                items.add(getFirstSessionContent())
            }
        }
    }

    /**
     * Wraps the result of loadFirstSessionLesson with fixed id "1". The lesson can be null, in
     * which case the item is still returned with a null lesson rather than being omitted.
     */
    private suspend fun getFirstSessionContent(): FirstSessionContentItem {
        return FirstSessionContentItem(
            "1",
            ContentType.FIRST_SESSION,
            loadFirstSessionLesson()
        )
    }

    /**
     * Returns null when no challenge is unlocked, and in that case makes no preference changes.
     * Otherwise it calls resetOnboarding() before returning, so every dashboard build that finds
     * unlocked challenges repeats that preference write.
     */
    private suspend fun getMyProgramContent(): MyProgramContentItem? {
        val items = loadAvailableChallenges()
        if(items.isEmpty()) return null
        preferenceManager.resetOnboarding()
        return MyProgramContentItem("12", ContentType.MY_PROGRAMS, items)
    }

    /**
     * Builds the daily workout card from the stored completion record, the content for the chosen
     * day, the current streak and the workout count. This function is not suspend, so every
     * WorkoutRepository call here is a plain blocking call.
     */
    private fun createDailyWorkoutItem(): WorkoutContentItem {
        val contentType = ContentType.DAILY_WORKOUT
        // The reference point is the start of tomorrow, as elsewhere in this class. With that
        // reference, a completion earlier today yields a diff of exactly one day.
        val currentCalendar = Calendar.getInstance().apply {
            CalendarUtils.clearTime(this)
            add(Calendar.HOUR_OF_DAY, 24)
        }
        val workoutComplete = workoutRepository.getWorkoutComplete()
        val calendar = Calendar.getInstance().apply {
            timeInMillis = workoutComplete.lastCompleteTimeInMillis
            CalendarUtils.clearTime(this)
        }
        var dayOfWorkout = workoutComplete.dayComplete
        val diff = currentCalendar.timeInMillis - calendar.timeInMillis
        var isComplete = true
        // The day counter advances and the card is marked incomplete when the last completion is
        // more than a day back or the diff is negative. For example, a completion yesterday gives
        // two days' difference, so dayComplete 4 becomes day 5, not complete. A completion today
        // gives exactly one day, so the card stays on day 4 and is marked complete.
        if (diff > 1000L * 60L * 60L * 24L || diff < 0L) {
            dayOfWorkout++
            isComplete = false
        }
        // The content is fetched after dayOfWorkout may have been incremented, so an unfinished
        // day loads the next day's exercises rather than the last completed ones.
        val data = workoutRepository.getWorkoutContent(workoutComplete.workoutType, dayOfWorkout)
        val currentStreak = workoutRepository.getCurrentStreak()
        val workoutCount = workoutRepository.getWorkoutCount()

        var isLost = false
        val countStreak = currentStreak.currentStreak
        // The streak is shown as 0 only when more than two days separate the reference point from
        // the last completion. A completion yesterday (two days' diff) keeps the streak, while one
        // from two days ago (three days' diff) resets the displayed value. The stored streak
        // itself is not changed.
        if (diff > 1000L * 60L * 60L * 24L * 2) {
            isLost = true
        }

        // The card always gets id "8" and a final false argument. The two parts of the fetched
        // content pair are passed through unchanged, followed by completion, day, shown streak and
        // workout count.
        return WorkoutContentItem(
            "8", contentType,
            WorkoutOnDashboardCardItem(
                data.first, data.second,
                isComplete, dayOfWorkout, if (isLost) 0 else countStreak, workoutCount
            ),
            false
        )
    }

    /**
     * Picks the lesson that should show today from the pending task and converts its contents into
     * a FirstSessionLessonItem. It returns null when no lesson matches the chosen order or when
     * the video, infographic or description is missing.
     */
    private suspend fun loadFirstSessionLesson(): FirstSessionLessonItem? {
        val pendingTask = firstSessionRepository.getPendingTask()
        // The list searched below is the one returned by removePendingTask, called with the
        // pending task's first value. This call happens every time, before any date check, whether
        // or not a lesson is eventually returned.
        val pendingAllTask = firstSessionRepository.removePendingTask(pendingTask.first)
        val currentCalendar = Calendar.getInstance().apply {
            CalendarUtils.clearTime(this)
            add(Calendar.HOUR_OF_DAY, 24)
        }
        val currentLesson = pendingTask.third
        val calendar = Calendar.getInstance().apply {
            timeInMillis = currentLesson
            CalendarUtils.clearTime(this)
        }
        val diff = currentCalendar.timeInMillis - calendar.timeInMillis
        val orderOfLessonTemp = pendingTask.second
        // Move on to the next lesson unless the stored one is within the last day
        val orderOfLesson = if (diff > 1000L * 60L * 60L * 24L) {
            orderOfLessonTemp + 1
        } else if (diff >= 0L) {
            orderOfLessonTemp
        } else {
            orderOfLessonTemp + 1
        }
        // The lesson is matched by comparing lessonId with the computed order. If no lesson
        // carries that id, the whole method returns null and no content is scanned.
        val firstSessionLesson = pendingAllTask.find { it.lessonId == orderOfLesson } ?: return null
        val contents = firstSessionLesson.contents
        var lessonVideo: LessonItem? = null
        var lessonInfographic: LessonItem? = null
        val lessonActivities = arrayListOf<LessonItem>()
        var description: String? = null
        // A single pass over the contents keeps the last video, the last infographic and the last
        // TEXT item found. Every activity is collected in content order.
        for (item in contents) {
            if (item.type == ContentType.FORUM) {
                // Items of type FORUM are cast straight to ForumLessonContentItem, so the content
                // type must match that class or the cast throws.
                val data: LessonItem? = (item as ForumLessonContentItem).lessonItem
                when (data?.lessonType) {
                    LessonType.VIDEO -> {
                        lessonVideo = data
                    }
                    LessonType.INFOGRAPHIC -> {
                        lessonInfographic = data
                    }
                    LessonType.ACTIVITY -> {
                        // The !! cannot fail in this branch: a null data has a null lessonType and
                        // falls into the else branch instead.
                        lessonActivities.add(data!!)
                    }
                    else -> {}
                }
            }
            if (item.type == ContentType.TEXT) {
                description = (item as TextContentItem).text
            }
        }
        // The elvis returns exit the whole method with null when the video, the infographic or the
        // description is missing. The activity list may be empty without blocking the result.
        return FirstSessionLessonItem(
            lessonVideo ?: return null,
            lessonActivities,
            lessonInfographic ?: return null,
            description ?: return null
        )
    }

    /**
     * Syncs the challenge list from the repository, then keeps only the challenges reported as
     * unlocked, in the order the sync returned them. It returns an empty list when none are
     * unlocked.
     */
    private suspend fun loadAvailableChallenges(): List<ChallengeLevel> {
        val challenges = arrayListOf<ChallengeLevel>()
        val list = paidChallengesRepository.syncChallenges()
        // forEach is inline, so the suspend isChallengeUnlocked call can run inside the lambda.
        // The check is made once per challenge, one after another.
        list.forEach { challenge ->
            if (paidChallengesRepository.isChallengeUnlocked(challenge.challengeId)) {
                challenges.add(
                    challenge
                )
            }
        }
        return challenges
    }

}

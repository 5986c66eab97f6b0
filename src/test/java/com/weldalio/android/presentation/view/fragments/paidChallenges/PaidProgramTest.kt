package com.weldalio.android.presentation.view.fragments.paidChallenges

import android.widget.TextView
import app.challenges.ReminderScreenData
import app.challenges.ChallengeScreenArgs
import com.weldalio.android.models.domain.ChallengeItemStatus
import com.weldalio.android.models.domain.ReminderInterval
import org.robolectric.shadows.ShadowAlarmManager
import com.weldalio.android.data.database.WeldaLioDatabase
import com.weldalio.android.models.domain.ChallengeLevelStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import app.challenges.PaidChallengeDescriptionData
import app.ui.holders.ChallengeCardHolder
import com.weldalio.android.models.domain.ArticlesDescriptionItem
import app.navigation.OnboardingStep
import com.weldalio.android.R
import com.weldalio.android.models.domain.ChallengeType
import com.weldalio.android.presentation.view.fragments.LearnStart
import com.weldalio.android.presentation.view.fragments.LearnStart.screen
import com.weldalio.android.presentation.view.fragments.LearnStart.tap
import com.weldalio.android.presentation.view.fragments.LearnStart.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A paid program from the tabs: its description loads, and for an unpaid user its start button leads to the paywall. */
@RunWith(RobolectricTestRunner::class)
class PaidProgramTest {

    /** The programs' saved states stay out of the next test (the Room instance outlives a test). */
    @After
    fun clearSavedPrograms() = runBlocking(Dispatchers.IO) { WeldaLioDatabase.instance?.clearAllTables() ?: Unit }

    @Test
    fun anUnpaidUserStartingAProgramGetsThePaywall() {
        val activity = LearnStart.tabs()
        LearnStart.open(activity, OnboardingStep.CHALLENGE_DESCRIPTION, PaidChallengeDescriptionData("Stop leash pulling", ChallengeType.STOP_LEASH_PULLING))
        val description = screen(activity) as PaidChallengesDescriptionFragment
        assertTrue(description.viewBinding.recyclerView.adapter!!.itemCount > 0)
        tap(description.viewBinding.button)
        LearnStart.idle(1000)
        assertEquals(R.id.purchaseHFragment, LearnStart.host(activity).navController.currentDestination!!.id)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
    fun aPaidUserStartsTheProgramOnItsCatalogueOfDaysAndCompletesTheFirst() {
        val activity = LearnStart.tabs()
        // Test-only: the purchase flow's record of a paid user (the billing stand-in itself answers unpaid).
        LearnStart.prefs.setWifiOnly(false) // "freeUser"
        LearnStart.open(activity, OnboardingStep.CHALLENGE_DESCRIPTION, PaidChallengeDescriptionData("Stop leash pulling", ChallengeType.STOP_LEASH_PULLING))
        tap((screen(activity) as PaidChallengesDescriptionFragment).viewBinding.button)

        val catalogue = screen(activity) as ChallengeCatalogueFragment
        assertEquals("Stop leash pulling", catalogue.viewBinding.challengeTitle.text.toString())
        // Its two days, then its home-list row; the article stays on the description. Starting put
        // the program on the home list, and the row takes it off.
        assertEquals(3, catalogue.challengeCatalogAdapter!!.itemCount)
        com.weldalio.android.tapShown(catalogue.viewBinding.challengeCatalog.getChildAt(2).findViewById(R.id.secondButton)!!)
        LearnStart.settle()
        assertTrue("1" !in LearnStart.prefs.getTags())

        // A locked day stays shut; the open first day shows its content.
        tap(catalogue.viewBinding.challengeCatalog.getChildAt(1))
        assertTrue(screen(activity) is ChallengeCatalogueFragment)
        tap(catalogue.viewBinding.challengeCatalog.getChildAt(0))
        val day = screen(activity) as ChallengeDetailsFragment
        val content = day.viewBinding.list
        assertTrue(content.adapter!!.itemCount > 0)

        // Its complete button saves the day completed and goes back to the catalogue.
        content.scrollToPosition(content.adapter!!.itemCount - 1)
        LearnStart.settle()
        tap(views(content).first { it.id == R.id.btnComplete })
        assertTrue(screen(activity) is ChallengeCatalogueFragment)
        val saved = runBlocking(Dispatchers.IO) {
            WeldaLioDatabase.instance!!.openHelper.readableDatabase
                .query("SELECT status FROM ChallengeItemEntity WHERE levelId = 1 AND itemId = 0 ORDER BY id DESC LIMIT 1")
                .use { if (it.moveToFirst()) it.getInt(0) else null }
        }
        assertEquals(ChallengeItemStatus.COMPLETED.value, saved)
    }

    @Test
    fun aProgramArticleOpensFromTheDescriptionWithItsText() {
        val activity = LearnStart.tabs()
        LearnStart.open(activity, OnboardingStep.CHALLENGE_DESCRIPTION, PaidChallengeDescriptionData("Stop leash pulling", ChallengeType.STOP_LEASH_PULLING))
        val description = screen(activity) as PaidChallengesDescriptionFragment
        val list = description.viewBinding.recyclerView
        val position = description.adapter.items.indexOfFirst { it is ArticlesDescriptionItem }
        list.scrollToPosition(position)
        LearnStart.settle()
        val card = (list.findViewHolderForAdapterPosition(position) as ChallengeCardHolder).binding.articleList.getChildAt(0)
        tap(views(card).first { it.hasOnClickListeners() })

        val article = screen(activity) as ProgramArticleDetailsFragment
        val texts = views(article.viewBinding.recyclerView).filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(texts.toString(), texts.any { "Pulling works for the dog" in it })
    }

    @Test
    fun weDidItCompletesTheProgramAndLeadsBackToTheTabs() {
        val activity = LearnStart.tabs()
        runBlocking(Dispatchers.IO) { WeldaLioDatabase.instance!!.clearAllTables() } // the database outlives a test
        LearnStart.open(activity, OnboardingStep.CHALLENGE_DESCRIPTION, PaidChallengeDescriptionData("Stop leash pulling", ChallengeType.STOP_LEASH_PULLING))
        val list = (screen(activity) as PaidChallengesDescriptionFragment).viewBinding.recyclerView
        // The program's rows load on another thread: scroll to the footer until it is there.
        repeat(20) {
            if (views(list).none { it.id == R.id.btnWeDidIt }) {
                list.scrollToPosition(list.adapter!!.itemCount - 1)
                LearnStart.settle()
            }
        }
        tap(views(list).first { it.id == R.id.btnWeDidIt })

        val saved = runBlocking(Dispatchers.IO) {
            WeldaLioDatabase.instance!!.openHelper.readableDatabase
                .query("SELECT status FROM ChallengeLevelEntity WHERE levelId = 1 ORDER BY id DESC LIMIT 1")
                .use { it.moveToFirst(); it.getInt(0) }
        }
        assertEquals(ChallengeLevelStatus.COMPLETED.value, saved)
        // The congratulations stay until their button leads back to the tabs.
        val complete = screen(activity) as ChallengeCompleteFragment
        assertTrue(complete.viewBinding.tvTitle.text.isNotEmpty())
        tap(complete.viewBinding.btnComplete)
        assertEquals(R.id.insideNavigationFragment, LearnStart.host(activity).navController.currentDestination!!.id)
    }

    @Test
    fun aProgramReminderIsSavedWithItsTimesAndChosenInterval() {
        val activity = LearnStart.tabs()
        ShadowAlarmManager.setCanScheduleExactAlarms(true) // the user allows exact alarms
        // As the description's reminder row opens it (ReminderItemClickHandler).
        LearnStart.open(activity, OnboardingStep.PROGRAM_REMINDER, ReminderScreenData("ProgramReminderScreenData", "09:00 AM", "09:00 PM", ReminderInterval.HOUR_2))
        val reminder = screen(activity) as ProgramReminderFragment
        assertEquals("09:00 AM", reminder.viewBinding.tvFromSelect.text.toString())
        // The interval screen hands the chosen interval back to the reminder.
        tap(reminder.viewBinding.llInterval)
        val interval = screen(activity) as ProgramIntervalFragment
        tap(interval.viewBinding.rb15)
        tap(interval.viewBinding.ivClose)
        assertTrue(screen(activity) === reminder)
        tap(reminder.viewBinding.ivConfirm)

        val saved = LearnStart.prefs.getReminderNotificationValue() // "reminder_notification_value"
        assertTrue(saved, "\"startTime\":\"09:00 AM\"" in saved && "\"interval\":\"1,5 hour\"" in saved && "\"turnOn\":true" in saved)
        assertTrue(screen(activity) !is ProgramReminderFragment)
    }

    @Test
    fun aPaidUserFinishingADaysStepsAfterItsTipsCompletesThatDay() {
        val activity = LearnStart.tabs()
        LearnStart.prefs.setWifiOnly(false) // "freeUser": test-only record of a paid user
        LearnStart.open(activity, OnboardingStep.CHALLENGE_DESCRIPTION, PaidChallengeDescriptionData("Stop leash pulling", ChallengeType.STOP_LEASH_PULLING))
        val firstDay = (screen(activity) as PaidChallengesDescriptionFragment).viewModel.challengeLevel!!.items[0]
        // As the description's exercise rows open the steps (ChallengeItemClickHandler).
        LearnStart.open(activity, OnboardingStep.PROGRAM_STEPS, ChallengeScreenArgs("ProgramStepsScreenData", firstDay, ChallengeType.STOP_LEASH_PULLING))
        val steps = screen(activity) as ProgramStepsFragment
        // The tips show the day's content, and close back to the steps.
        tap(steps.viewBinding.ivTips)
        val tips = screen(activity) as ProgramTipsFragment
        assertEquals(firstDay.contents.size, tips.viewBinding.rvTips.adapter!!.itemCount)
        tap(tips.viewBinding.ivClose)
        assertTrue(screen(activity) === steps)
        for (i in 0 until 5) {
            if (screen(activity) !== steps) break
            tap(steps.viewBinding.btnPlay)
        }

        val saved = runBlocking(Dispatchers.IO) {
            WeldaLioDatabase.instance!!.openHelper.readableDatabase
                .query("SELECT status FROM ChallengeItemEntity WHERE levelId = 1 AND itemId = ? ORDER BY id DESC LIMIT 1", arrayOf<Any>(firstDay.day))
                .use { if (it.moveToFirst()) it.getInt(0) else null }
        }
        assertEquals(ChallengeItemStatus.COMPLETED.value, saved)
        // The program shows the day completed.
        LearnStart.open(activity, OnboardingStep.CHALLENGE_DESCRIPTION, PaidChallengeDescriptionData("Stop leash pulling", ChallengeType.STOP_LEASH_PULLING))
        assertEquals(ChallengeItemStatus.COMPLETED, (screen(activity) as PaidChallengesDescriptionFragment).viewModel.challengeLevel!!.items[0].status)
    }
}

package com.weldalio.android.presentation.view.fragments.localized

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import app.listeners.HealthCareScreenData
import app.navigation.OnboardingStep
import app.whistle.ClickerFragment
import app.whistle.ClickerInfoDialogFragment
import app.whistle.WhistleFragment
import com.google.android.material.tabs.TabLayout
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.fragments.GamesFragment
import com.weldalio.android.presentation.view.fragments.LearnStart
import com.weldalio.android.presentation.view.fragments.LearnStart.screen
import com.weldalio.android.presentation.view.fragments.TricksFragment
import com.weldalio.android.presentation.view.fragments.article.ArticleFragment
import com.weldalio.android.presentation.view.fragments.awaitDestination
import com.weldalio.android.presentation.view.fragments.healthcaredetail.HealthCareDetailFragment
import com.weldalio.android.presentation.view.fragments.idleFrames
import com.weldalio.android.presentation.view.fragments.lessondetail.LessonDetailFragment
import com.weldalio.android.presentation.view.fragments.startOnboardingVariant
import com.weldalio.android.tapShown
import com.yalantis.ucrop.UCrop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A device in Russian or Ukrainian: after onboarding N, each job that reads its files from
 * courses-<language>/ opens with its content.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class LocalizedContentTest(private val language: String) {

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun languages() = listOf(arrayOf("ru"), arrayOf("uk"))
    }

    private lateinit var activity: MainActivity

    private fun nodes(): List<SemanticsNode> {
        val root = (activity.findViewById<ComposeView>(R.id.vCompose)!!.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        return generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }

    private fun tapNode(text: String) {
        nodes().first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { t -> t.text }.startsWith(text) &&
            it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        idleFrames()
    }

    /** A new user on a phone in [language] answers onboarding N (Rex, adult, mixed breed) and lands in the tabs. */
    private fun newUserInTabs() {
        RuntimeEnvironment.setQualifiers("$language-w360dp-h800dp")
        val (started, nav) = startOnboardingVariant("N")
        activity = started
        assertEquals(language, activity.getString(R.string.language))
        tapShown(activity.findViewById(R.id.btnStart)!!)
        idleFrames()
        repeat(3) { tapNode(activity.getString(R.string.btn_continue)) }
        tapNode(activity.getString(R.string.onboarding_role_adult))
        tapNode(activity.getString(R.string.btn_continue))
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Rex"))
        tapNode(activity.getString(R.string.btn_continue))
        tapNode(activity.getString(R.string.i_do_not_know))
        tapNode(activity.getString(R.string.older_than_6_months))
        @Suppress("DEPRECATION")
        screen(activity)!!.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.parse("file:///dog.jpg")))
        tapNode(activity.getString(R.string.btn_continue))
        tapNode(activity.getString(R.string.mixed_breed))
        assertEquals(R.id.insideNavigationFragment, nav.awaitDestination(R.id.insideNavigationFragment))
        LearnStart.settle()
    }

    private fun shown(): List<String> =
        LearnStart.views(screen(activity)!!.requireView()).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }.toList()

    /** Taps, as a person would, the clickable view that holds the shown text [text] under [root]. */
    private fun tapText(text: String, root: View = screen(activity)!!.requireView()) {
        var v: View = LearnStart.views(root).first { it.isShown && it is TextView && it.text.toString() == text }
        while (!v.hasOnClickListeners()) v = v.parent as View
        tapShown(v)
        LearnStart.settle()
    }

    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        LearnStart.settle()
    }

    /** The first tab's "See all" of the row titled [row], the list scrolled as far as the row. */
    private fun seeAllOf(row: String) {
        val list = activity.findViewById<RecyclerView>(R.id.trainings)!!
        fun title() = LearnStart.views(list).firstOrNull { it is TextView && it.isShown && it.text.toString() == row }
        repeat(20) { if (title() == null) { list.scrollBy(0, 300); LearnStart.idle(100) } }
        var item = title()!!
        while (item.parent != list) item = item.parent as View
        tapShown(LearnStart.views(item).first { it.id == R.id.tvSeeAllB })
        LearnStart.settle()
    }

    @Test
    fun tricksAndGamesOpenFromTheFirstTabWithTheirLessons() {
        newUserInTabs()
        seeAllOf(activity.getString(R.string.tricks_title))
        assertTrue(screen(activity) is TricksFragment)
        assertTrue(shown().toString(), shown().containsAll(listOf("Paw", "Spin", "Play dead")))
        tapText("Paw")
        assertTrue(screen(activity) is LessonDetailFragment)
        back(); back()

        seeAllOf(activity.getString(R.string.games))
        assertTrue(screen(activity) is GamesFragment)
        assertTrue(shown().toString(), shown().containsAll(listOf("Game 1", "Game 2")))
        tapText("Game 1")
        assertTrue(screen(activity) is LessonDetailFragment)
        assertTrue(shown().toString(), "Find the treat" in shown())
    }

    /** Opened as the English tests open them (KnowledgeTest, HealthCareTest, StoreListFragmentTest). */
    @Test
    fun knowledgeProblemsPuppyFaqHealthCareAndTheStoreOpenWithTheirContent() {
        newUserInTabs()
        LearnStart.open(activity, OnboardingStep.DOG_KNOWLEDGE)
        assertTrue(shown().toString(), shown().containsAll(listOf("My dog pulls on the leash", "Before the puppy comes", "The first week")))
        tapText("My dog pulls on the leash")
        assertTrue(screen(activity) is ArticleFragment)
        assertTrue(shown().any { "Stop when the leash gets tight." in it })
        back()
        tapText("The first week")
        assertTrue(shown().toString(), shown().any { "Start house training from the first day." in it })

        LearnStart.open(activity, OnboardingStep.PROBLEM_LIST)
        assertTrue(shown().toString(), shown().containsAll(listOf("My dog pulls on the leash", "Barking")))

        LearnStart.open(activity, OnboardingStep.HEALTH_CARE_LIST, HealthCareScreenData("HealthCareScreenData", "knowledge"))
        tapText(activity.getString(R.string.health_teeth_title))
        assertTrue(screen(activity) is HealthCareDetailFragment)

        LearnStart.open(activity, OnboardingStep.STORE_LIST)
        assertTrue(shown().toString(), activity.getString(R.string.store_toys) in shown())
    }

    @Test
    fun clickerAndWhistleOpenFromTheirTabWithTheirInfo() {
        newUserInTabs()
        tapShown(activity.findViewById(R.id.clickerFragment)!!)
        LearnStart.settle()
        fun page(type: Class<*>) = generateSequence(activity.supportFragmentManager.fragments) { l -> l.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().first { type.isInstance(it) }
        // Outside English, each page's info is the info dialog (ClickerViewModel, WhistleViewModel).
        val clicker = page(ClickerFragment::class.java)
        tapShown(clicker.requireView().findViewById(R.id.ivInfo)!!)
        LearnStart.settle()
        val info = clicker.childFragmentManager.fragments.filterIsInstance<ClickerInfoDialogFragment>().single()
        tapShown((info.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)) // OK
        LearnStart.settle()
        tapShown(activity.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(1)!!.view)
        LearnStart.settle()
        val whistle = page(WhistleFragment::class.java)
        tapShown(whistle.requireView().findViewById(R.id.ivInfo)!!)
        LearnStart.settle()
        assertTrue(whistle.childFragmentManager.fragments.any { it is ClickerInfoDialogFragment })
    }
}

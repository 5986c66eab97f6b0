package com.weldalio.android.presentation.view.fragments.clickerandwhistle

import android.content.DialogInterface
import android.media.AudioTrack
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import app.bridge.PreferencesSettingsStore
import app.whistle.ClickerFragment
import app.whistle.ClickerInfoDialog
import android.widget.TextView
import app.whistle.WhistleFragment
import com.google.android.material.tabs.TabLayout
import com.google.firebase.provider.FirebaseInitProvider
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The clicker tab from the app's start: the clicker plays the chosen sound, the whistle its tone. */
@RunWith(RobolectricTestRunner::class)
class ClickerWhistleTabTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesSettingsStore(app)
    private lateinit var activity: FragmentActivity

    @Before
    fun returningUserOpensTheClickerTab() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        prefs.setHapticsEnabled(true) // "is_onboarding_complete"
        prefs.setLastSeen(4L)
        prefs.setCurrentCourseId(38)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav: NavController = (activity.supportFragmentManager
            .findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
        for (i in 0 until 200) {
            if (nav.currentDestination?.id != R.id.splashFragment) break
            idle(100)
            Thread.sleep(10)
        }
        assertEquals(R.id.insideNavigationFragment, nav.currentDestination!!.id)
        activity.findViewById<View>(R.id.clickerFragment)!!.performClick()
        idle(500)
    }

    @After
    fun tearDown() = DataSource.reset()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private inline fun <reified T : Fragment> page(): T =
        generateSequence(activity.supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().filterIsInstance<T>().first()

    @Test
    fun clickerPlaysTheSoundChosenInTheDialog() {
        // Players know their sound by its place in the resources file.
        DataSource.setFileDescriptorTransform { _, offset -> offset.toString() }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
        val players = ArrayList<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        val clicker = page<ClickerFragment>()

        clicker.requireView().findViewById<View>(R.id.ivSound)!!.performClick()
        idle(100)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 1, 1)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(100)
        assertEquals(1, prefs.getAttempts()) // "clickerSound"

        players.clear()
        clicker.requireView().findViewById<View>(R.id.clicker)!!.performClick()
        idle(100)
        val second = app.resources.openRawResourceFd(R.raw.click2_2).startOffset.toString()
        assertEquals(listOf(DataSource.toDataSource(second)), players.map { it.dataSource })
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
    }

    @Test
    fun infoOpensTheClickerLessonsFromTheirFile() {
        val clicker = page<ClickerFragment>()
        clicker.requireView().findViewById<View>(R.id.ivInfo)!!.performClick()
        for (i in 0 until 50) {
            if (clicker.childFragmentManager.findFragmentByTag("ClickerInfoLessonDialog") != null) break
            idle(100)
            Thread.sleep(10)
        }
        val dialog = clicker.childFragmentManager.findFragmentByTag("ClickerInfoLessonDialog") as ClickerInfoDialog
        idle(100)
        assertTrue(dialog.dialog!!.isShowing)
        // courses/whistleAndClicker/clicker_lessons.json: one lesson of 3 minutes.
        assertEquals(app.getString(R.string.start_lesson_from_dialog, 3), dialog.requireView().findViewById<TextView>(R.id.tvOk)!!.text.toString())
        // It lists that lesson with the clicker's own text; the lesson opens on a tap.
        val row = dialog.requireView().findViewById<RecyclerView>(R.id.lessons)!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(app.getString(R.string.clicker_info_text), row.findViewById<TextView>(R.id.tvSmallLessonDescription)!!.text.toString())
        row.performClick()
        idle(500)
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.lessonDetailFragment, nav.currentDestination!!.id)
    }

    @Test
    fun holdingTheWhistlePlaysTheChosenFrequency() {
        activity.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(1)!!.select()
        idle(500)
        assertEquals(1, prefs.getOrder()) // "clickerPosition"
        val written = java.util.Collections.synchronizedList(ArrayList<Short>())
        val listener = ShadowAudioTrack.OnAudioDataWrittenListener { _: AudioTrack, data: ByteArray, _ ->
            val shorts = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
            while (shorts.hasRemaining()) written.add(shorts.get())
        }
        ShadowAudioTrack.addAudioDataListener(listener)
        try {
            val page = page<WhistleFragment>().requireView()
            // The slider's step 29 is 3 000 Hz, kept as "whistleFrequency" 30.
            page.findViewById<SeekBar>(R.id.sbFrequency)!!.progress = 29
            assertEquals(30, prefs.getCoins())
            val whistle = page.findViewById<View>(R.id.whistle)!!
            val now = SystemClock.uptimeMillis()
            whistle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            val deadline = System.currentTimeMillis() + 20_000
            while (written.size < 96000 && System.currentTimeMillis() < deadline) {
                idle(50)
                Thread.sleep(5)
            }
            whistle.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 1f, 1f, 0))
            idle(200)
            Thread.sleep(100)
            idle(200)
            // Released: the tone stops.
            val afterRelease = written.size
            repeat(5) { idle(50); Thread.sleep(20) }
            assertEquals(afterRelease, written.size)
        } finally {
            ShadowAudioTrack.removeAudioDataListener(listener)
        }
        // One second of the tone (96 000 samples) holds 3 000 periods.
        val second = written.subList(0, 96000).toList()
        val periods = 1 + (1 until second.size).count { second[it - 1] < 0 && second[it] >= 0 }
        assertEquals(3000, periods)
    }
}

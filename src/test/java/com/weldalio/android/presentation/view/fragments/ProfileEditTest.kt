package com.weldalio.android.presentation.view.fragments

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.bridge.PreferencesSettingsStore
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import com.google.firebase.provider.FirebaseInitProvider
import com.weldalio.android.R
import com.weldalio.android.afterSplash
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.fragments.onboarding.AgeFragment
import com.weldalio.android.presentation.view.fragments.onboarding.BreedFragment
import com.weldalio.android.presentation.view.fragments.onboarding.NameFragment
import com.weldalio.android.presentation.view.fragments.onboarding.SelectDogBreedsFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Account: profile edit changes the dog's name, age and breed, each kept and shown on return. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesSettingsStore(app)
    private lateinit var host: NavHostFragment

    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    private fun screen() = host.childFragmentManager.primaryNavigationFragment!!

    private fun tap(id: Int) {
        screen().requireView().findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun shown(id: Int) = (screen() as ProfileEditFragment).requireView().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun nameAgeAndBreedAreSavedAndShown() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        prefs.setDuration(1) // a breed was picked from the list during onboarding
        prefs.setBreedName("Beagle")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().afterSplash()
        host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        activity.activityComponent.navigator.start(OnboardingStep.PROFILE, null, AnimationType.PUSH)
        idle()
        tap(R.id.btnEdit)
        assertEquals("Beagle", shown(R.id.tvBreed))

        tap(R.id.nameContainer)
        screen() as NameFragment
        screen().requireView().findViewById<EditText>(R.id.etName)!!.setText("Bella")
        tap(R.id.ivDone)
        assertEquals("Bella", shown(R.id.tvName))

        tap(R.id.ageContainer)
        screen() as AgeFragment
        screen().requireView().findViewById<NumberPicker>(R.id.secondPicker)!!.value = 2
        tap(R.id.secondImage)
        assertEquals(0, prefs.getDogAgeType())
        assertTrue(shown(R.id.tvAge).startsWith("2 " + app.resources.getQuantityString(R.plurals.year, 2)))

        tap(R.id.breedContainer)
        screen() as BreedFragment
        tap(R.id.label)
        val list = (screen() as SelectDogBreedsFragment).requireView().findViewById<RecyclerView>(R.id.dogBreeds)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(1)
        val breed = generateSequence(listOf(row)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<TextView>().first { it.text.isNotBlank() }.text.toString()
        row.performClick()
        idle()
        screen() as BreedFragment
        tap(R.id.image)
        assertEquals(breed, shown(R.id.tvBreed))
        assertEquals(breed, prefs.getBreedName())
    }
}

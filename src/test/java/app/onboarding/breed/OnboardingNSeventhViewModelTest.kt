package app.onboarding.breed

import app.bridge.FirebaseAnalyticsGateway
import app.bridge.PreferencesSettingsStore
import app.bridge.ResourceProvider
import app.interactors.DogBreedsInteractor
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.navigation.AnimationType
import app.navigation.Keyed
import app.navigation.OnboardingStep
import app.navigation.Sequencer
import app.onboarding6.OnboardingPaywallData
import app.repository2.DogBreedsRepositoryImpl
import app.resource.ResourceErrorHandler
import com.weldalio.android.models.data.DogBreed
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Onboarding N's breed step lists "mixed" (-3), the featured breeds, "don't know" (-1), then every breed by name. */
@RunWith(RobolectricTestRunner::class)
class OnboardingNSeventhViewModelTest {

    private val noNavigation = object : Sequencer {
        override fun isActive(step: OnboardingStep) = false
        override fun notifyChanged(step: OnboardingStep?, force: Boolean) {}
        override fun start(step: OnboardingStep, keyed: Keyed?, animation: AnimationType) {}
        override fun reset() {}
        override fun close() {}
    }

    @Test
    fun breedListPutsMixedFeaturedAndDontKnowAheadOfAllBreeds() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val resources = ResourceProvider(app)
        val viewModel = OnboardingNSeventhViewModel(
            OnboardingPaywallData("OnboardingNScreenData", "N", "H"),
            PreferencesSettingsStore(app),
            ScreenAnimationNavigator(noNavigation),
            ScreenNavigator(noNavigation),
            FirebaseAnalyticsGateway(app),
            DogBreedsInteractor(DogBreedsRepositoryImpl(ResourceErrorHandler(resources), resources))
        )
        LoadDogBreedsCoroutine(viewModel)()

        val all = viewModel.state.value.dogBreedsAllList
        assertEquals(all.map { it.breed }.sorted(), all.map { it.breed })
        val ids = viewModel.state.value.dogBreedFiltered.map { it.id }
        // featured breeds keep the name order of the full list
        val featured = all.map { it.id }.filter { it in setOf(472, 188, 255, 16, 175, 181, 386, 66, 114, 451, 333, 42, 383, 137, 331, 460, 456, 467) }
        assertEquals(listOf(-3) + featured + listOf(-1) + all.map { it.id }, ids)
    }

    @Test
    fun breedAnswersAreSavedBeforeTheLoadingStep() {
        val app = RuntimeEnvironment.getApplication()
        val resources = ResourceProvider(app)
        val prefs = PreferencesSettingsStore(app)
        val started = mutableListOf<OnboardingStep>()
        val navigation = object : Sequencer {
            override fun isActive(step: OnboardingStep) = false
            override fun notifyChanged(step: OnboardingStep?, force: Boolean) {}
            override fun start(step: OnboardingStep, keyed: Keyed?, animation: AnimationType) {
                started += step
            }
            override fun reset() {}
            override fun close() {}
        }
        val viewModel = OnboardingNSeventhViewModel(
            OnboardingPaywallData("OnboardingNScreenData", "N", "H"),
            prefs,
            ScreenAnimationNavigator(navigation),
            ScreenNavigator(navigation),
            FirebaseAnalyticsGateway(app),
            DogBreedsInteractor(DogBreedsRepositoryImpl(ResourceErrorHandler(resources), resources))
        )

        viewModel.onMixedBreedClicked()
        assertEquals(null, prefs.getBreedName())
        assertEquals(2, prefs.getBreedType())

        viewModel.uiState.value = viewModel.uiState.value.copy(dogBreedsAllList = listOf(DogBreed(5, "Akita", false)))
        viewModel.selectBreed(DogBreed(5, "Akita", false))
        viewModel.onContinueClicked()
        assertEquals("Akita", prefs.getBreedName())
        assertEquals(1, prefs.getBreedType())
        assertEquals(listOf(OnboardingStep.ONBOARDING_N_NINTH, OnboardingStep.ONBOARDING_N_NINTH), started)
    }
}

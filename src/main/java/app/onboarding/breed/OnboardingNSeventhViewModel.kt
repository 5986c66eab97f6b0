/*
 * Holds the state and actions of the onboarding breed step. A UiState in a MutableStateFlow
 * carries the chosen breed name, the search text, whether the search sheet is shown, the sorted
 * full breed list and the list shown in the sheet, and the UI reads it through state. Searching
 * replaces the shown list with name matches or, for blank text, with the sectioned list from
 * buildBreedList, and choosing a breed stores its name and closes the sheet. Each continue-style
 * action writes preferences, logs a click event and opens the next onboarding step with the same
 * screen data.
 */
package app.onboarding.breed

import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.interactors.DogBreedsInteractor
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.models.data.DogBreed
import app.onboarding6.OnboardingPaywallData
import app.navigation.OnboardingStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.StateFlow

class OnboardingNSeventhViewModel (
    private val onboardingNScreenData: OnboardingPaywallData,
    val preferenceManager: UserPreferences,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val analyticsGateway: AnalyticsTracker,
    val dogBreedsInteractor: DogBreedsInteractor,
) : BaseViewModel() {

    /**
     * uiState is public and mutable so LoadDogBreedsCoroutine can update it; state is a read-only
     * view of the same flow.
     */
    val uiState = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = uiState

    data class UiState(
        val breed: String = "",
        val searchText: String = "",
        val searchBreedAlertShowed: Boolean = false,
        val dogBreedsAllList: List<DogBreed> = listOf(),
        val dogBreedFiltered: List<DogBreed> = listOf(),
    )

   /**
    * Returns [popular header, featured breeds, all-breeds header, every breed]. Featured breeds
    * keep their order in dogBreedsAllList, not the order of the id checks, and appear again in the
    * full section. With an empty full list the result is just [-3, -1].
    */
   fun buildBreedList(): ArrayList<DogBreed>{
       val temp: ArrayList<DogBreed> = arrayListOf()
       val list: ArrayList<DogBreed> = arrayListOf()

       temp.addAll(listOf(
           DogBreed(id = -3),
       ))

       // Featured breeds, placed ahead of the full list
       val allList = arrayListOf<DogBreed>()
       state.value.dogBreedsAllList.map {
           if (
               it.id == 472 ||
               it.id == 188 ||
               it.id == 255 ||
               it.id == 16 ||
               it.id == 175 ||
               it.id == 181 ||
               it.id == 386 ||
               it.id == 66 ||
               it.id == 114 ||
               it.id == 451 ||
               it.id == 333 ||
               it.id == 42 ||
               it.id == 383 ||
               it.id == 137 ||
               it.id == 331 ||
               it.id == 460 ||
               it.id == 456 ||
               it.id == 467
           ) allList.add(it)
       }

       temp.addAll(allList)
       temp.add(DogBreed(id = -1))
       temp.addAll(state.value.dogBreedsAllList)
       list.addAll(temp)

       return list
    }

    /** The screen data that the breed step hands on. */
    val screenData: OnboardingPaywallData get() = onboardingNScreenData

    fun onBackClicked() {
        popScreenInteractor.openScreen()
    }

    /** Continue: the chosen breed (name, type 1 and id), then the loading step. */
    fun onContinueClicked() {
        val name = state.value.breed
        val breed = state.value.dogBreedsAllList.firstOrNull { it.breed == name }
        // The id is found by exact name match against the full list; when no breed matches, -1 is
        // saved.
        saveBreed(name, 1, breed?.id ?: -1, name)
    }

    /** "I don't know": no breed, type 0. */
    fun onIdkClicked() = saveBreed(null, 0, -1, "dont_know")

    /** Mixed breed: no breed name, type 2. */
    fun onMixedBreedClicked() = saveBreed(null, 2, -1, "mixed")

    /**
     * Every path writes the name, type and id through setBreedName, setDuration and setFrequency
     * as they stand, logs the chosen name or a fixed label as the parameter, and then pushes
     * ONBOARDING_N_NINTH with the screen data.
     */
    private fun saveBreed(name: String?, type: Int, id: Int, parameter: String) {
        preferenceManager.setBreedName(name)
        preferenceManager.setDuration(type)
        preferenceManager.setFrequency(id)
        analyticsGateway.trackEvent(
            "click_onboarding_continue",
            mapOf("source" to "breed", "parameters" to parameter)
        )
        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ONBOARDING_N_NINTH, screenData)
    }

    fun showSearchBreedAlert() {
        uiState.update { it.copy(searchBreedAlertShowed = true) }
    }

    fun hideSearchBreedAlert() {
        uiState.update { it.copy(searchBreedAlertShowed = false) }
    }

    /** Filters the breeds by name; an empty search shows the featured breeds and the full list. */
    fun onSearchTextChanged(text: String) {
        // Blank text, including text of only spaces, rebuilds the sectioned list. Other text is
        // trimmed and matched as a case-insensitive substring, so " lab " matches any name
        // containing "lab" or "Lab". searchText keeps the untrimmed input.
        val filtered = if (text.isBlank()) buildBreedList()
        else state.value.dogBreedsAllList.filter { it.breed.contains(text.trim(), ignoreCase = true) }
        uiState.update { it.copy(searchText = text, dogBreedFiltered = filtered) }
    }

    /** Picks a breed from the search sheet and closes it; the list's section entries have no name. */
    fun selectBreed(breed: DogBreed) {
        // Negative ids are the -3 and -1 section entries added by buildBreedList.
        if (breed.id < 0) return
        uiState.update { it.copy(breed = breed.breed, searchBreedAlertShowed = false) }
    }

    /**
     * Runs on every resume, so coming back to the screen logs the screen action again.
     */
    override fun onResume(owner: LifecycleOwner) {
        analyticsGateway.trackAction("screen_onboarding_breed")
    }

}

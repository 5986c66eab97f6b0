/*
 * Loads profile data in a fixed order: lesson counts for levels 12 and 13, the primary courses,
 * the tricks and the settings. It then publishes one of the three lists, chosen by getRemaining,
 * clears isLoading and starts a course fetch. All state lives on the given ProfileViewModel.
 */
package app.viewmodel

import com.weldalio.android.models.domain.DogParentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileLoadInfoCoroutine(
    private val viewModel: ProfileViewModel
) {
    suspend operator fun invoke() {
        // The queries run on the IO dispatcher, and only their sizes are assigned, back on the
        // caller's context.
        viewModel.level12LessonCount.value = withContext(Dispatchers.IO) { viewModel.lessonDao.getLessonsByLevel(12) }.size
        viewModel.level13LessonCount.value = withContext(Dispatchers.IO) { viewModel.lessonDao.getLessonsByLevel(13) }.size
        viewModel.primaryCourseData = viewModel.skillsInteractor.loadSkills(0).data!!
        // Dog parents and would-be dog parents get the list reversed; puppy parents and
        // would-be puppy parents keep the loaded order.
        when (DogParentType.fromCode(viewModel.prefs.getSubtitle())) {
            DogParentType.PUPPY -> Unit
            DogParentType.ADULT -> viewModel.primaryCourseData = viewModel.primaryCourseData.reversed()
            DogParentType.WANNA_BE_PUPPY_PARENT -> Unit
            DogParentType.WANNA_BE_DOG_PARENT -> viewModel.primaryCourseData = viewModel.primaryCourseData.reversed()
        }
        viewModel.tricks = viewModel.tricksInteractor.fetchTricks().data!!
        // If there is no course with id 0, it counts as not completed; status 1 means completed.
        val isCompleted =
            viewModel.courseDao.findCourseById(0)?.let { it.courseStatus == 1 }
                ?: false
        viewModel.settingsList = viewModel.settingsInteractor.saveSettings(isCompleted).data!!
        // Only one list is published, e.g. 2, like any value other than 0 or 1, shows settings.
        when (viewModel.prefs.getRemaining()) {
            0 ->
                viewModel.primaryCourseDataLive.value = viewModel.primaryCourseData

            1 ->
                viewModel.tricksLive.value = viewModel.tricks

            else ->
                viewModel.settingsLive.value = viewModel.settingsList
        }
        viewModel.isLoading.value = false
        // The fetch starts after isLoading is cleared.
        viewModel.coursesInteractor.fetchCourses(viewModel.prefs.getSessionCount(), true)
    }
}

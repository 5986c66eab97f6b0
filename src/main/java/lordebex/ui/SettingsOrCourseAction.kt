package lordebex.ui

import app.adapter.CourseListAdapter2
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.presentation.view.fragments.dogtranslator.lordebex.LordeBexViewModel
import kotlinx.coroutines.flow.update

/**
 * Shared action: [ACTION_SETTINGS] records the "settings" answer of the permission alert, hides
 * the alert and opens the settings; any other index passes a course to the adapter's click callback.
 */
class SettingsOrCourseAction(
    private val actionType: Int,
    private val target: Any,
    private val argument: Any,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (actionType) {
            ACTION_SETTINGS -> {
                val vm = target as LordeBexViewModel
                // For index 0 the argument must be a no-argument function; any other type fails
                // this cast.
                val openSettings = argument as Function0<*>
                trackPermissionAnswer(
                    event = "microphone_permissions_settings",
                    answer = "settings",
                    analyticInteractor = vm.analyticsGateway,
                )

                // The alert is cleared before settings open, so it stays hidden when the user
                // comes back.
                vm.uiStateFlow.update {
                    it.copy(needToShowPermissionRequiredAlert = false)
                }

                openSettings.invoke()
            }

            else -> {
                // Other indices need a CourseListAdapter2 target and a CourseItem argument, or the
                // casts throw.
                val adapter = target as CourseListAdapter2
                val course = argument as CourseItem
                adapter.onCourseClick.invoke(course)
            }
        }
        return Unit
    }
}

internal const val ACTION_SETTINGS = 0

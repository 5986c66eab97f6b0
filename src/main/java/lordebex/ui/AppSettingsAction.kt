/*
 * Runs one of two behaviours chosen by an integer index. Index 0 opens this app's system details
 * page from the fragment, or the list of all apps if no activity handles that page. Any other
 * index returns the worker's foreground info. Each branch casts the target, so its type must match
 * the index.
 */
package lordebex.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.work.Worker
import com.weldalio.android.presentation.view.fragments.dogtranslator.lordebex.LordeBexFragment

/**
 * Shared action: [ACTION_APP_SETTINGS] opens the app's system settings page from a
 * [LordeBexFragment], any other index delegates to a [Worker].
 */
class AppSettingsAction(
    private val actionType: Int,
    private val target: Any,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (actionType) {
            ACTION_APP_SETTINGS -> {
                val fragment = target as LordeBexFragment
                // requireContext throws if the fragment is not attached when the action runs.
                val packageName = fragment.requireContext().applicationInfo.packageName
                try {
                    val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The "package:" URI tells the settings screen which app's details to show.
                    intent.data = Uri.parse("package:$packageName")
                    fragment.requireActivity().startActivity(intent)
                } catch (_: ActivityNotFoundException) {
                    // Fall back to the general list of applications
                    val intent = Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
                    fragment.requireActivity().startActivity(intent)
                }
            }

            else -> {
                // A non-Worker target with a non-zero index throws ClassCastException here. This
                // branch returns the worker's result instead of Unit.
                return (target as Worker).getForegroundInfo()
            }
        }
        return Unit
    }
}

internal const val ACTION_APP_SETTINGS = 0

/**
 * Equals 1 and has no branch of its own, so it takes the Worker path like any non-zero index.
 */
internal const val ACTION_OPEN_COURSE = 1

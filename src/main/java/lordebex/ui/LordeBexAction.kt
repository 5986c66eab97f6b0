package lordebex.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.work.Worker
import com.weldalio.android.presentation.view.fragments.dogtranslator.lordebex.LordeBexFragment

/**
 * Shared action: [ACTION_BARKING_AI] starts barking recognition from a [LordeBexFragment]
 * (asking for the microphone permission first), any other index delegates to a [Worker].
 */
class LordeBexAction(
    private val actionType: Int,
    private val target: Any,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (actionType) {
            ACTION_BARKING_AI -> {
                // Index 0 must be paired with a LordeBexFragment target, or this cast throws
                // ClassCastException.
                val fragment = target as LordeBexFragment
                fragment.viewModel.analyticsGateway.trackAction("tap_bark_ai")
                // When access is already granted, listening starts at once; otherwise the
                // launcher's result callback decides what happens next.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.viewModel.startListening()
                } else {
                    fragment.permissionLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
                }
            }

            else -> {
                // Only this branch returns the worker's value; the fragment branch always yields
                // Unit.
                return (target as Worker).doWork()
            }
        }
        return Unit
    }
}

internal const val ACTION_BARKING_AI = 0

package app.clicks

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.healthcaredetail.HealthCareDetailFragment
import okhttp3.internal.ws.RealWebSocket

/**
 * Action 0 reads the screen data from the fragment arguments. Any other action casts target to
 * RealWebSocket and returns its request.
 */
class ArgumentsProvider(val action: Int, val target: Any) : () -> Any? {
    override fun invoke(): Any? =
        target.let { target -> when (action) {
            // A missing argument makes this non-null cast throw.
            0 -> (target as HealthCareDetailFragment).requireArguments().getParcelable<Parcelable>(
                "HealthCareDetailScreenData"
            ) as HealthCareDetailScreenData
            // No screen builds this kind; a web socket hands on the request it was opened with.
            else -> (target as RealWebSocket).request()
        }
        }
}

package app.ui.gesture

import android.os.Parcelable
import androidx.compose.runtime.State
import com.weldalio.android.presentation.view.fragments.onboardingn.OnboardingNScreenData
import com.weldalio.android.presentation.view.fragments.onboardingn.fourth.OnboardingNFourthFragment
import network.HttpMessage
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.internal.http2.Http2Connection

/**
 * The body depends on kind; target must have the type that kind expects, or the cast throws. Any
 * kind other than 0, 1 or 2 takes the fragment branch.
 */
public class SwitchSupplier(private val kind: Int, private val target: Any) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val state = target as State<Float>
                // True only above zero, so 0f and negatives give false.
                state.value > 0f
            }
            1 -> {
                val message = target as HttpMessage
                // Null when the header is absent or cannot be parsed as a media type.
                message.headers.get("Content-Type")?.let { mediaType -> mediaType.toMediaTypeOrNull() }
            }
            2 -> {
                val self = target as Http2Connection
                Http2Connection.A(self)
            }
            else -> {
                val self = target as OnboardingNFourthFragment
                // requireArguments throws without arguments; a missing key gives null, and the
                // cast below then fails.
                val parcelable = self.requireArguments().getParcelable<Parcelable>("OnboardingNScreenData")
                parcelable as OnboardingNScreenData
            }
        }
    }
}

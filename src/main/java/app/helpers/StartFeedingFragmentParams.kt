package app.helpers

import com.weldalio.android.models.domain.ZenbeNixParams

/**
 * Data class, so equality and copy follow the single zenbeNixParams value.
 */
data class StartFeedingFragmentParams(
    val zenbeNixParams: ZenbeNixParams
)

/*
 * Pairs the lesson launch params with the resolved plan for the result screen.
 */
package app.helpers

import com.weldalio.android.models.domain.ZenbeNixParams
import com.weldalio.android.models.domain.FeedingSchedulePlan

data class ResultParams(
    val zenbeNixParams: ZenbeNixParams,
    val feedingSchedulePlan: FeedingSchedulePlan
)

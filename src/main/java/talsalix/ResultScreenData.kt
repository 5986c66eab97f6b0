/*
 * Parcelable screen data carrying the bark count, with a fixed key by default.
 */
package talsalix

import android.os.Parcelable
import app.navigation.Keyed
import kotlinx.parcelize.Parcelize

@Parcelize
class ResultScreenData(override val key: String, val barkCount: Int): Keyed, Parcelable {
    /**
     * Convenience constructor: every instance built here shares the same fixed key.
     */
    constructor(barkCount: Int): this(
        key = "BarkingResultScreenData",
        barkCount = barkCount
    )
}

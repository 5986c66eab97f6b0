/*
 * Holds the result screen's params and the chosen FeedingSchedulePlan under a navigation key, and
 * makes them Parcelable. The secondary constructor fills the key with a fixed string, so callers
 * supply only params and plan.
 */
package app.zenbenix

import android.os.Parcel
import android.os.Parcelable
import com.weldalio.android.models.domain.ZenbeNixParams
import com.weldalio.android.models.domain.FeedingSchedulePlan
import app.navigation.Keyed

class ResultScreenData(
    override val key: String,
    val params: ZenbeNixParams,
    val plan: FeedingSchedulePlan
) : Keyed, Parcelable {
    constructor(
        params: ZenbeNixParams,
        plan: FeedingSchedulePlan
    ) : this(
        key = "ResultScreenData",
        params = params,
        plan = plan
    )

    override fun describeContents(): Int = 0

    /**
     * The write order is key, params, then plan, and createFromParcel mirrors it exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        params.writeToParcel(dest, flags)
        // The plan is stored by its constant name rather than its ordinal, so reordering the
        // FeedingSchedulePlan constants keeps restored values the same.
        dest.writeString(plan.name)
    }

    companion object CREATOR : Parcelable.Creator<ResultScreenData> {
        override fun createFromParcel(parcel: Parcel): ResultScreenData =
            ResultScreenData(
                key = parcel.readString()!!,
                params = ZenbeNixParams.CREATOR.createFromParcel(parcel),
                plan = FeedingSchedulePlan.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<ResultScreenData?> = arrayOfNulls(size)
    }
}

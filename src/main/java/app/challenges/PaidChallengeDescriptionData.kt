/*
 * Parcelable navigation data for a paid challenge description screen. It carries a key, a title
 * and a challenge type.
 */
package app.challenges

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.ChallengeType

class PaidChallengeDescriptionData(
    override val key: String,
    val title: String,
    val challengeType: ChallengeType
) : Parcelable,
    Keyed {

    /**
     * Fills in the fixed key "PaidChallengesDescriptionScreenData", so callers pass only the title
     * and the type.
     */
    constructor(title: String, challengeType: ChallengeType) : this(
        "PaidChallengesDescriptionScreenData",
        title,
        challengeType
    )

    override fun describeContents(): Int = 0

    /**
     * Fields are written as key, then title, then the enum's name, and createFromParcel must read
     * them in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(challengeType.name)
    }

    companion object CREATOR : Parcelable.Creator<PaidChallengeDescriptionData> {
        /**
         * A missing string throws at !!, and a name that matches no ChallengeType makes valueOf
         * throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): PaidChallengeDescriptionData =
            PaidChallengeDescriptionData(
                parcel.readString()!!,
                parcel.readString()!!,
                ChallengeType.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<PaidChallengeDescriptionData?> = arrayOfNulls(size)
    }
}

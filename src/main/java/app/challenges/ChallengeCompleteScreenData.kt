/*
 * Parcelable screen payload that pairs a navigation key with a challenge type. It is written as
 * two strings and read back in the same order: the key, then the enum constant's name.
 */
package app.challenges

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.ChallengeType

class ChallengeCompleteScreenData(
    override val key: String,
    val challengeType: ChallengeType
) : Keyed, Parcelable {

    /**
     * Fixes the key to the class-name string, so callers supply only the type.
     */
    constructor(
        challengeType: ChallengeType
    ) : this("ChallengeCompleteScreenData", challengeType)

    /**
     * Must read in writeToParcel's order. An absent string fails the !! check, and a name not in
     * ChallengeType makes valueOf throw IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ChallengeType.valueOf(
            parcel.readString()!!
        )
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(challengeType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChallengeCompleteScreenData> {
        override fun createFromParcel(parcel: Parcel): ChallengeCompleteScreenData {
            return ChallengeCompleteScreenData(parcel)
        }

        override fun newArray(size: Int): Array<ChallengeCompleteScreenData?> {
            return arrayOfNulls(size)
        }
    }

}

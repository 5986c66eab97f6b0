/*
 * Bundles a key, a challenge item and a challenge type so they can travel as a parcelable Keyed
 * value. writeToParcel writes the key, then the item's own fields, then the type's enum name, and
 * CREATOR reads them back in that same order, so both sides must change together.
 */
package app.challenges

import android.os.Parcel
import android.os.Parcelable
import com.weldalio.android.models.domain.ChallengeItem
import com.weldalio.android.models.domain.ChallengeType
import app.navigation.Keyed

class ChallengeItemData(
        override val key: String,
        val item: ChallengeItem,
        val challengeType: ChallengeType
) : Keyed {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        // The item writes its fields inline rather than through writeParcelable, so CREATOR has to
        // read it with ChallengeItem.CREATOR at exactly this position.
        item.writeToParcel(dest, flags)
        dest.writeString(challengeType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChallengeItemData> {
            override fun createFromParcel(parcel: Parcel): ChallengeItemData {
                // Each !! throws if its string slot is null, and valueOf throws
                // IllegalArgumentException for a type name that no longer exists.
                return ChallengeItemData(
                        parcel.readString()!!,
                        ChallengeItem.CREATOR.createFromParcel(parcel),
                        ChallengeType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ChallengeItemData>(size)
        }
    }
}

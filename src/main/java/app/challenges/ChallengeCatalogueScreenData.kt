/*
 * Carries a challenge program's name, type, day items and navigation key between screens by
 * writing them to an Android Parcel and reading them back. The CREATOR companion reads the fields
 * in exactly the order writeToParcel writes them: key, name, item count, each item, then the
 * type's enum name.
 */
package app.challenges

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.ChallengeItem
import com.weldalio.android.models.domain.ChallengeType

class ChallengeCatalogueScreenData(
    val challengeType: ChallengeType,
    override val key: String,
    val challengeName: String,
    val items: List<ChallengeItem>
) : Keyed, Parcelable {

    /**
     * Supplies the fixed key "ChallengeCatalogueScreenData" and takes its arguments in a different
     * order from the primary constructor.
     */
    constructor(
        challengeName: String,
        items: ArrayList<ChallengeItem>,
        challengeType: ChallengeType
    ) : this(challengeType, "ChallengeCatalogueScreenData", challengeName, items)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(challengeName)
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
        // The type is written by enum name, so valueOf in createFromParcel throws if ChallengeType
        // has no constant with that name.
        dest.writeString(challengeType.name)
    }

    companion object CREATOR : Parcelable.Creator<ChallengeCatalogueScreenData> {

        override fun createFromParcel(parcel: Parcel): ChallengeCatalogueScreenData {
            val key = parcel.readString()!!
            val challengeName = parcel.readString()!!
            val size = parcel.readInt()
            val items = ArrayList<ChallengeItem>(size)
            for (i in 0 until size) {
                items.add(ChallengeItem.CREATOR.createFromParcel(parcel))
            }
            val challengeType = ChallengeType.valueOf(parcel.readString()!!)
            return ChallengeCatalogueScreenData(
                challengeType,
                key,
                challengeName,
                items
            )
        }

        override fun newArray(size: Int): Array<ChallengeCatalogueScreenData?> =
            arrayOfNulls(size)
    }
}

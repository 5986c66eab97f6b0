/*
 * Groups a level's ChallengeItem list with its levelId, a name and a separate countOfChallenges.
 * That count is stored on its own and is not taken from the list size. Equality and hashing cover
 * all four values, and the list is compared item by item in order. The parcel writes the list
 * inline as a size followed by each item.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class ChallengeContainer(
    val levelId: Int,
    val countOfChallenges: Int,
    val challengeName: String,
    val challenges: ArrayList<ChallengeItem>
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeContainer) return false

        if (levelId != other.levelId) return false
        if (challengeName != other.challengeName) return false
        if (challenges != other.challenges) return false
        if (countOfChallenges != other.countOfChallenges) return false

        return true
    }

    override fun hashCode(): Int {
        var result = levelId.hashCode()
        result = 31 * result + challengeName.hashCode()
        result = 31 * result + challenges.hashCode()
        result = 31 * result + countOfChallenges.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChallengeContainer(levelId=$levelId, challengeName=$challengeName," +
                " challenges=$challenges, countOfChallenges=$countOfChallenges)"
    }

    override fun describeContents(): Int = 0

    /**
     * Layout is levelId, name, list size, each item's own fields, then countOfChallenges; for two
     * challenges this is int, string, 2, item1, item2, int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(levelId)
        dest.writeString(challengeName)
        // size followed by each item written in place
        dest.writeInt(challenges.size)
        for (item in challenges) {
            // Items write straight into this parcel rather than through writeParcelable, so the
            // reader has to call ChallengeItem.CREATOR once per item.
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(countOfChallenges)
    }

    companion object CREATOR : Parcelable.Creator<ChallengeContainer> {
        override fun createFromParcel(source: Parcel): ChallengeContainer {
            val levelId = source.readInt()
            val challengeName = source.readString()!!
            val size = source.readInt()
            // The list is sized to the stored count up front; a count of 0 gives an empty list and
            // skips the loop.
            val challenges = ArrayList<ChallengeItem>(size)
            for (index in 0 until size) {
                challenges.add(ChallengeItem.CREATOR.createFromParcel(source))
            }
            // countOfChallenges is the second constructor parameter but the last value in the
            // parcel, so it can only be read after every item has been consumed.
            val countOfChallenges = source.readInt()
            return ChallengeContainer(
                levelId = levelId,
                countOfChallenges = countOfChallenges,
                challengeName = challengeName,
                challenges = challenges
            )
        }

        override fun newArray(size: Int): Array<ChallengeContainer?> {
            return arrayOfNulls(size)
        }
    }
}

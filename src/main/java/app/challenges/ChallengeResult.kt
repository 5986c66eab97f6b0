/*
 * A Parcelable result that carries an id and a success flag; ChallengeResultListener reloads the
 * catalogue unless succes is false.
 */
package app.challenges

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Identifiable

class ChallengeResult(override val id: String = "ChallengeResult",
                      val succes: Boolean = true):
    Identifiable, Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The Boolean is written as 1 or 0. createFromParcel must read the fields in this same
        // order: the id first, then the flag.
        parcel.writeInt(if (succes) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChallengeResult> {
        override fun createFromParcel(parcel: Parcel): ChallengeResult {
            return ChallengeResult(
                parcel.readString()!!,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ChallengeResult?> {
            return arrayOfNulls(size)
        }
    }
}

package app.challenges

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.ChallengeItem
import com.weldalio.android.models.domain.ChallengeType

class ChallengeDetailsScreenData(
  override val key: String,
  val item: ChallengeItem,
  val challengeType: ChallengeType,
  val count: Int
) : Keyed, Parcelable {

  // Secondary constructor with default key value
  // This allows creating instances without specifying the key
  constructor(
    item: ChallengeItem,
    challengeType: ChallengeType,
    count: Int
  ) : this("ChallengeDetailsScreenData", item, challengeType, count)

  // Required by Parcelable interface
  override fun describeContents(): Int = 0

  // Write object data to Parcel for serialization
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Fields are written in the same order createFromParcel reads them: key, item, type name,
    // count. Changing one side alone breaks restoring.
    parcel.writeString(key)        // Write the key string
    item.writeToParcel(parcel, flags)  // Write the ChallengeItem
    // The enum is stored by its name, so renaming a ChallengeType constant makes valueOf throw
    // when restoring older parcels.
    parcel.writeString(challengeType.name)  // Write challenge type name
    parcel.writeInt(count)         // Write the count integer
  }

  companion object {
    // CREATOR object required by Parcelable interface
    @JvmField
    val CREATOR: Parcelable.Creator<ChallengeDetailsScreenData> = ChallengeDetailsCreator()
  }

  class ChallengeDetailsCreator : Parcelable.Creator<ChallengeDetailsScreenData> {
    override fun createFromParcel(parcel: Parcel): ChallengeDetailsScreenData {
      // The readString()!! calls are safe only because writeToParcel never writes a null key or
      // type name.
      return ChallengeDetailsScreenData(
        parcel.readString()!!,
        ChallengeItem.CREATOR.createFromParcel(parcel),
        ChallengeType.valueOf(parcel.readString()!!),
        parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<ChallengeDetailsScreenData?> {
      return arrayOfNulls(size)
    }
  }
}

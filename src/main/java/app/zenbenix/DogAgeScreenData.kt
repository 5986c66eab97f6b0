package app.zenbenix

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.ZenbeNixParams

class DogAgeScreenData(
  override val key: String,
  val zenbeNixParams: ZenbeNixParams,
) : Keyed {
  /**
   * Uses a fixed key, so every instance built this way shares one key.
   */
  constructor(zenbeNixParams: ZenbeNixParams) : this(
    "DogAgeScreenData",
    zenbeNixParams
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(key)
    zenbeNixParams.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DogAgeScreenData> = object : Parcelable.Creator<DogAgeScreenData> {
      // Reads key, then params, matching writeToParcel. A null key throws.
      override fun createFromParcel(parcel: Parcel): DogAgeScreenData {
        return DogAgeScreenData(
          parcel.readString()!!,
          ZenbeNixParams.CREATOR.createFromParcel(parcel)
        )
      }
      override fun newArray(size: Int): Array<DogAgeScreenData?> = arrayOfNulls(size)
    }
  }
}

/*
 * Parcelable navigation payload that pairs a caller-chosen key with ZenbeNixParams. It writes the
 * key and then the params, and CREATOR reads them in the same order. Unlike
 * DogFoodPreferencesScreenData, it has no default key constructor, so callers must always pass a
 * key.
 */
package app.zenbenix

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.ZenbeNixParams

class ZenbeNixScreenData(
  override val key: String,
  val zenbeNixParams: ZenbeNixParams,
) : Keyed {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(key)
    zenbeNixParams.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ZenbeNixScreenData> = object : Parcelable.Creator<ZenbeNixScreenData> {
      override fun createFromParcel(parcel: Parcel): ZenbeNixScreenData {
        // The key is read before the params to match writeToParcel. A null key fails the non-null
        // assertion.
        return ZenbeNixScreenData(
          parcel.readString()!!,
          ZenbeNixParams.CREATOR.createFromParcel(parcel)
        )
      }
      override fun newArray(size: Int): Array<ZenbeNixScreenData?> = arrayOfNulls(size)
    }
  }
}

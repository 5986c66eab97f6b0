/*
 * Holds screen data for the health care screen and carries it through a Parcel. writeToParcel
 * writes key and then from, and ScreenDataCreator reads them back in that same order.
 */
package app.listeners

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed

public class HealthCareScreenData(
  public override val key: kotlin.String,
  public val from: kotlin.String
) : Keyed {
  /**
   * Fixes key to the class name, so callers only supply from.
   */
  public constructor(from: kotlin.String) : this("HealthCareScreenData", from)

  public override fun describeContents(): kotlin.Int = 0

  public override fun writeToParcel(dest: Parcel, flags: kotlin.Int) {
    dest.writeString(key)
    dest.writeString(from)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<HealthCareScreenData> = HealthCareScreenData.ScreenDataCreator()
  }

  public class ScreenDataCreator : Parcelable.Creator<HealthCareScreenData> {
    public override fun createFromParcel(parcel: Parcel): HealthCareScreenData {
      val key: kotlin.String? = parcel.readString()
      val from: kotlin.String? = parcel.readString()
      // A null string in either slot throws NullPointerException here.
      return HealthCareScreenData(key = key!!, from = from!!)
    }

    public override fun newArray(size: kotlin.Int): kotlin.Array<HealthCareScreenData?> = arrayOfNulls(size)
  }
}

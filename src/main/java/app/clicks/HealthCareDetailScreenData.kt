/*
 * Parcelable screen argument that pairs a key with a HealthCareItem.
 */
package app.clicks

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.HealthCareItem

class HealthCareDetailScreenData(
    override val key: String,
    val healthCareItem: HealthCareItem
) : Keyed, Parcelable {

    /**
     * Writes the key before the item; createFromParcel reads in this same order, so both must
     * change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        healthCareItem.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ScreenDataCreator : Parcelable.Creator<HealthCareDetailScreenData> {
        override fun createFromParcel(parcel: Parcel): HealthCareDetailScreenData {
            // A null key in the parcel throws at the non-null assertion.
            return HealthCareDetailScreenData(
                parcel.readString()!!,
                HealthCareItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HealthCareDetailScreenData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HealthCareDetailScreenData> = ScreenDataCreator()
    }

}

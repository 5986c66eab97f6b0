/*
 * Parcelable screen data for the dog behavior content screen, carrying a key and one
 * DogBehaviorElementItem; the item-only constructor uses the class name string as key.
 */
package app.ui.dogbehaviour

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.DogBehaviorElementItem

class DogBehaviorContentScreenData(
    override val key: String,
    val item: DogBehaviorElementItem
) : Keyed {

    constructor(item: DogBehaviorElementItem) : this("DogBehaviorContentScreenData", item)

    override fun describeContents(): Int = 0

    /**
     * The key is written before the item, and createFromParcel reads them in that same order;
     * changing the order on only one side breaks reading.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        item.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<DogBehaviorContentScreenData> {

        override fun createFromParcel(source: Parcel): DogBehaviorContentScreenData {
            return DogBehaviorContentScreenData(
                key = source.readString()!!,
                item = DogBehaviorElementItem.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<DogBehaviorContentScreenData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Parcelable screen argument pairing a navigation key with a behavior item; ScreenDataProvider
 * reads it back from fragment arguments.
 */
package app.ui.dogbehaviour

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.navigation.Keyed
import com.weldalio.android.models.domain.DogBehaviorItem

@Parcelize
class DogBehaviorItemScreenData(
    override val key: String,
    val dogBehaviorItem: DogBehaviorItem
) : Keyed, Parcelable

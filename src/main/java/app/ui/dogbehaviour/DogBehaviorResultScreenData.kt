/*
 * Parcelable result-screen argument bundling a navigation key, the chosen result, and a level id
 * and item id.
 */
package app.ui.dogbehaviour

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.navigation.Keyed
import com.weldalio.android.models.domain.ResultItem

@Parcelize
class DogBehaviorResultScreenData(
    override val key: String,
    val resultItem: ResultItem,
    val levelId: String,
    val itemId: String
) : Keyed, Parcelable

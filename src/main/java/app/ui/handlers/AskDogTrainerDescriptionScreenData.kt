/*
 * Parcelable screen data carrying the key that Keyed requires and a from string.
 */
package app.ui.handlers

import android.os.Parcelable
import app.navigation.Keyed
import kotlinx.parcelize.Parcelize

@Parcelize
class AskDogTrainerDescriptionScreenData(override val key: String, val from: String) : Keyed, Parcelable

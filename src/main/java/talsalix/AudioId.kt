/*
 * Parcelable navigation identifier for a recording, carrying its barking flag.
 */
package talsalix

import android.os.Parcelable
import app.navigation.Identifiable
import kotlinx.parcelize.Parcelize

@Parcelize
class AudioId(override val id: String, val isBarking: Boolean): Identifiable, Parcelable

/*
 * A parcelable value that carries a string key, which can be passed when a sequencer starts a
 * step.
 */
package app.navigation

import android.os.Parcelable

interface Keyed : Parcelable {
    val key: String
}

/*
 * A parcelable value that carries a string id; Storage saves values of this type.
 */
package app.navigation

import android.os.Parcelable

interface Identifiable : Parcelable {
    val id: String
}

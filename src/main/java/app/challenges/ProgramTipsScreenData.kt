/*
 * A parcelable Keyed value carrying a challenge type, a code and a list of content items for the
 * tips screen. It is written as key, item count, each item through writeParcelable, type name and
 * code, and CREATOR reads the fields in that same order. This order differs from the constructor's
 * parameter order.
 */
package app.challenges

import android.os.Parcel
import android.os.Parcelable
import com.weldalio.android.models.domain.ChallengeType
import com.weldalio.android.models.domain.ContentItem
import app.navigation.Keyed

class ProgramTipsScreenData(
    val challengeType: ChallengeType,
    override val key: String,
    val code: String,
    val contents: List<@JvmSuppressWildcards ContentItem>
) : Keyed {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(contents.size)
        contents.forEach { contentItem ->
            dest.writeParcelable(contentItem, flags)
        }
        dest.writeString(challengeType.name)
        dest.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProgramTipsScreenData> {
            override fun createFromParcel(p: Parcel): ProgramTipsScreenData {
                val key = p.readString()!!
                val size = p.readInt()
                // readParcelable returns a nullable value, so the list is built as nullable and
                // cast without a check to the non-null list type at the end.
                val contents = ArrayList<ContentItem?>(size)
                for (i in 0 until size) {
                    contents.add(
                        p.readParcelable<ContentItem>(
                            ProgramTipsScreenData::class.java.classLoader
                        )
                    )
                }
                // valueOf throws IllegalArgumentException if the stored name matches no
                // ChallengeType constant.
                val challengeType = ChallengeType.valueOf(p.readString()!!)
                val code = p.readString()!!
                @Suppress("UNCHECKED_CAST")
                return ProgramTipsScreenData(challengeType, key, code, contents as List<ContentItem>)
            }

            override fun newArray(size: Int) = arrayOfNulls<ProgramTipsScreenData>(size)
        }
    }
}

package app.feedback

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed

class SubjectScreenData(
    override val key: String = "ZendeskSubjectScreenData",
    val subject: String = "",
    val loadRequests: Boolean = false
) : Keyed {

    /**
     * The form most callers use: the subject, then the mask of the parameters left at their
     * defaults (bit 4 clear: loadRequests was given, as true).
     */
    constructor(subject: String, defaults: Int) : this(subject = subject, loadRequests = defaults and 4 == 0)

    /**
     * Zero: the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel: key, subject, then the flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(subject)
        // The Boolean is stored as an Int; on reading, any nonzero value becomes true.
        dest.writeInt(if (loadRequests) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SubjectScreenData> {
        /** Each support chat's subject, the one value under which its requests are opened and found. */
        const val COACH_SUBJECT = "WeldaLio: Behavior Coaching"
        const val VET_SUBJECT = "WeldaLio: Vet chat"

        override fun createFromParcel(parcel: Parcel): SubjectScreenData {
            return SubjectScreenData(
                key = parcel.readString()!!,
                subject = parcel.readString()!!,
                loadRequests = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SubjectScreenData?> {
            return arrayOfNulls(size)
        }
    }
}

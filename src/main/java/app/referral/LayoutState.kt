package app.referral

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

/**
 * The list's scroll state, saved so that the list can be put back where it was when it is
 * rebuilt; [key] names the state for the caller and is not stored.
 */
fun RecyclerView.saveLayoutState(key: String): Parcelable? = layoutManager?.onSaveInstanceState()

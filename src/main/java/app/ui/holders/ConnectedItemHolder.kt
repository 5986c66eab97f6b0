/*
 * Row holder that keeps its binding together with a lesson content listener, a lifecycle owner, a
 * network monitor and a badge flag, plus a nullable slot for an adapter.
 */
package app.ui.holders

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.analytics.NetworkMonitor
import app.binding.RecyclerConstraintBinding as ConstraintButtonBinding3
import app.adapter.ContentAdapter
import app.listener.LessonContentListener

class ConnectedItemHolder(
    val binding: ConstraintButtonBinding3,
    val clickListener: LessonContentListener,
    val lifecycleOwner: LifecycleOwner,
    val connectionUtils: NetworkMonitor,
    val showBadge: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Starts as null, so any reader must handle the unset case.
     */
    var attachedJob: ContentAdapter? = null
}

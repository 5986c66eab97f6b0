/*
 * Certificate row holder that carries a lesson navigation listener, exposed to Java as a plain
 * field through JvmField.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.CertificateItemBinding
import app.listener.LessonNavigationListener

class ListenerViewHolder(val binding: CertificateItemBinding, @JvmField val listener: LessonNavigationListener) :
    RecyclerView.ViewHolder(binding.root)

package util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding as fragmentViewBinding

/** View-binding helpers that hand-written bindings call: a fragment's binding delegate and child lookup. */
object ViewBindingUtils {

    /** The fragment's binding, built by [factory] from the fragment on first access. */
    @JvmStatic
    fun <T : ViewBinding> viewBinding(fragment: Fragment, factory: (Fragment) -> T): ViewBindingProperty<Fragment, T> =
        fragment.fragmentViewBinding(factory)

    /** The descendant of [root] with [id], or null. */
    @JvmStatic
    fun <T : View> findChildViewById(root: View, id: Int): T? = ViewBindings.findChildViewById(root, id)

    /** The same lookup, for callers that pass the id first. */
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)
}

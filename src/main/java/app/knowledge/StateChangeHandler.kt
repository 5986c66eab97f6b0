package app.knowledge

import android.view.View
import app.listeners.BaseScreenFragment
import app.listeners.MyCoursesFragment2
import app.ui.ListStateSaver
import com.weldalio.android.models.domain.SettingItem
import com.weldalio.android.presentation.view.fragments.knowledge.KnowledgeFragment

/**
 * arity 0 takes a KnowledgeFragment with a Boolean. arity 1 takes a MyCoursesFragment2 with a
 * SettingItem.
 */
class StateChangeHandler(val target: BaseScreenFragment, val arity: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                val fragment = target as KnowledgeFragment
                val visible = p1 as Boolean
                // false uses GONE, so the progress view also gives up its layout space.
                fragment.viewBinding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
                return Unit
            }
            1 -> {
                val fragment = target as MyCoursesFragment2
                val item = p1 as SettingItem
                // The scroll position is saved before the click is handled, so it survives any
                // screen change the click causes.
                fragment.viewModel.listState = ListStateSaver.save(fragment.binding.recyclerView, "newState")
                fragment.viewModel.onSettingItemClicked(item)
                return Unit
            }
            // The training list handles its own lesson clicks; nothing builds another arity.
            else -> throw IllegalArgumentException("StateChangeHandler has no arity $arity")
        }
    }
}

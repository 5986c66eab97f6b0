package base

import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.weldalio.android.R
import app.listeners.BaseScreenFragment

/**
 * The screen base under the name that older screens extend: BaseScreenFragment's injection, with
 * the inject() step and component lookups those screens call.
 */
abstract class BaseFragment(@LayoutRes res: Int = 0) : BaseScreenFragment(res) {

    /** The screen's own injection; it runs after the base fields are set. */
    open fun inject() {
    }

    override fun injectDependencies() {
        super.injectDependencies()
        inject()
        resolveDependencies()
    }

    fun <C> findComponent(componentType: Class<C>): C? = getComponent(componentType)

    inline fun <reified C> getComponent(): C = getComponent(C::class.java)!!

    /** Back leaves the screen; a screen that handles back itself overrides it. */
    open fun onBackPressed() {
        popScreenInteractor.popScreen()
    }

    fun close() {
        popScreenInteractor.popScreen()
    }

    fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /** Shows or hides the screen's progress view (tvProgress), where its layout has one. */
    fun setProgressVisibility(visible: Boolean) {
        view?.findViewById<View>(R.id.tvProgress)?.isVisible = visible
    }

    /** The older screens' names for their injection step and component lookup. */
    open fun resolveDependencies() {
    }

    fun <C> resolve(componentType: Class<C>): C? = getComponent(componentType)

    /** Loads the screen's data again; the paywalls of other versions override it. */
    open fun reloadData() {
    }

    open fun reloadProducts() = reloadData()
}

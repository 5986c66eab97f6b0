package base

import androidx.annotation.LayoutRes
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
    }

    fun <C> findComponent(componentType: Class<C>): C? = getComponent(componentType)

    inline fun <reified C> getComponent(): C = getComponent(C::class.java)!!

    // w8 onbfgh: system back on the screens that override it (onboarding F, G, H); the base does nothing
    open fun onBackPressed() {
    }
}

package base

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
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
        onAttach()
    }

    fun <C> findComponent(componentType: Class<C>): C? = getComponent(componentType)

    inline fun <reified C> getComponent(): C = getComponent(C::class.java)!!

    // w8 onbd: the back handlers that other versions' screens override (their back buttons call them; system back calls onBackPressed)
    open fun onBackClick() {
    }

    open fun onBackPressed() {
    }

    /** System back goes to onBackPressed on the screens that override it, while their view lives. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (javaClass.getMethod("onBackPressed").declaringClass != BaseFragment::class.java) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = onBackPressed()
            })
        }
    }

    /** The no-argument attach hook that other versions' screens override; it runs after injection. */
    open fun onAttach() {
    }

    /** The no-argument creation hook that other versions' screens override; it runs in onCreate. */
    open fun onCreate() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate()
    }
}

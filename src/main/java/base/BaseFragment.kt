package base

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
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

    // w8 purjava: the Java purchase screens read the preferences under this name.
    fun getUserPreferences(): app.analytics.UserPreferences = prefs
    fun getUserSession(): app.analytics.UserPreferences = prefs
    // w8 discuss: the names that the discussion screen reads the base's preferences and analytics by.
    val userSettings: UserPreferences get() = prefs
    val analyticsTracker: AnalyticsTracker get() = analytics

    // w8 discuss: the back step of the screens that take back presses themselves. A screen that
    // overrides onBackPressed gets them while its view shows; the others keep the activity's.
    fun router() = popScreenInteractor

    open fun onBackPressed() {
        router().back()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (javaClass.getMethod("onBackPressed").declaringClass != BaseFragment::class.java) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed() }
        }
    }

    // w8 onbd: the back handlers that other versions' screens override; their own back buttons call them
    open fun onBackClick() {
    }
    /** The no-argument creation hook that other versions' screens override; it runs in onCreate. */
    open fun onCreate() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate()
    }
}

package base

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

    // w8 discuss: the names that the discussion screen reads the base's preferences and analytics by.
    val userSettings: UserPreferences get() = prefs
    val analyticsTracker: AnalyticsTracker get() = analytics
}

package base

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import com.weldalio.android.R
import app.di.AppGraph
import app.listeners.BaseScreenFragment
import di.ScreenComponent
import f5.LessonRepository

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
        onAttach()
    }

    /** The screen's step after injection, for the screens that take their components there (the no-argument attach hook of other versions' screens). */
    open fun onAttach() {
    }

    /** The screen's own component when it is of that type, else the app's. */
    fun <C> findComponent(componentType: Class<C>): C? =
        if (componentType.isInstance(screenComponent)) componentType.cast(screenComponent) else getComponent(componentType)

    private val screenComponent by lazy { ScreenComponent(this) }

    inline fun <reified C> getComponent(): C = getComponent(C::class.java)!!

    // The Java purchase screens read the preferences under this name.
    fun getUserPreferences(): app.analytics.UserPreferences = prefs
    fun getUserSession(): app.analytics.UserPreferences = prefs
    // The names that the discussion screen reads the base's preferences and analytics by.
    val userSettings: UserPreferences get() = prefs
    val analyticsTracker: AnalyticsTracker get() = analytics

    // The second-day first-session screens take the courses and analytics by these calls.
    fun lessonRepository(): LessonRepository = getComponent(AppGraph::class.java)!!.coursesInteractor

    fun analyticsTracker() = analytics

    // The back step of the screens that take back presses themselves. A screen that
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

    // The back handlers that other versions' screens override; their own back buttons call them
    open fun onBackClick() {
    }

    /** The no-argument creation hook that other versions' screens override; it runs in onCreate. */
    open fun onCreate() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate()
    }

    // What the paywalls of other versions call on their screen base.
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

    // The popup of a paywall of another version whose products failed to load; its
    // button runs the screen's retry step (retryPurchase, by default onRetry).
    fun showError() {
        android.app.AlertDialog.Builder(requireContext())
            .setMessage(R.string.error_unknown)
            .setPositiveButton(R.string.try_again) { _, _ -> retryPurchase() }
            .show()
    }

    open fun retryPurchase() = onRetry()

    /** The older screens' names for their injection step and component lookup. */
    open fun resolveDependencies() {
    }

    fun <C> resolve(componentType: Class<C>): C? = getComponent(componentType)

    /** Loads the screen's data again; the paywalls of other versions override it. */
    open fun reloadData() {
    }

    open fun reloadProducts() = reloadData()

    // The gift paywall of another version hides its progress view once its offer has loaded.
    fun hideLoader() = setProgressVisibility(false)

    // What the S special offer of another version calls on its screen base.
    inline fun <reified C> componentOf(): C = getComponent<C>()

    val toolbarController: ToolbarController get() = ToolbarController(this)

    /** Opens a link of the screen's text in the app's web view. */
    fun open(url: String) = purchase.PrivacyPolicyLinkHandler(this).invoke(url)

    /** Loads the screen's offers again after a failure. */
    open fun retryLoading() = reloadData()

    // What the onboarding P paywall of another version calls on its screen base.
    inline fun <reified C> lookup(): C? = getComponent(C::class.java)

    fun showAlert(message: String) = showMessage(message)

    /** Tries the screen's loading again after a failure; the screens of other versions override it. */
    open fun onRetry() = reloadData()
}

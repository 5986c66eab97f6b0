/*
 * Base for screen fragments. It fills its lateinit services during attach, before the framework
 * attach runs, and then exposes them to subclasses and helper classes that read these fields
 * directly. Services come from two places: the application's ServiceProvider component and the
 * MainActivity's activity component. Navigation and global-result wrappers are built over
 * providers from that activity component. Once the view exists, the fragment applies the
 * home-redesign background and installs the insets listener. Experiment checks combine an
 * experiment value with the localized language string.
 */
package app.listeners

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.di.AppGraph
import app.di.ServiceProvider
import app.di3.ComponentProvider
import app.interactors.GlobalResultListener
import app.interactors.GlobalResultPublisher
import app.interactors.NavigationBackInteractor
import app.interactors.NavigatorCloser
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.interactors.ScreenVisibilityChecker
import app.purchase.PurchaseTrigger
import app.referral.InsetsPaddingListener
import com.weldalio.android.R
import com.weldalio.android.models.domain.HomeRedesignVersion
import com.weldalio.android.models.domain.HomeScreenType
import com.weldalio.android.presentation.view.activity.MainActivity

abstract class BaseScreenFragment(@LayoutRes res: Int) : Fragment(res), PurchaseTrigger {

    lateinit var prefs: UserPreferences
    lateinit var analytics: AnalyticsTracker

    lateinit var pushScreenInteractor: ScreenAnimationNavigator
    lateinit var popScreenInteractor: ScreenNavigator
    lateinit var closeAppInteractor: NavigatorCloser
    lateinit var dialogInteractor: ScreenVisibilityChecker

    lateinit var globalResultInteractor: GlobalResultListener
    lateinit var setGlobalResultInteractor: GlobalResultPublisher

    /**
     * Runs from onAttach, so subclasses that override it must still assign every field that later
     * code reads. requireActivity needs the fragment to be attached to a host, and that host must
     * be a MainActivity or the cast throws. A null ServiceProvider component fails at the !!
     * check.
     */
    open fun injectDependencies() {
        val serviceProvider = getComponent(ServiceProvider::class.java)!!
        prefs = serviceProvider.preferences
        analytics = serviceProvider.analyticsTracker

        val graph = (requireActivity() as MainActivity).activityComponent
        pushScreenInteractor = ScreenAnimationNavigator(graph.navigatorProvider.get())
        popScreenInteractor = ScreenNavigator(graph.navigatorProvider.get())
        closeAppInteractor = NavigatorCloser(graph.navigatorProvider.get())
        globalResultInteractor = GlobalResultListener(graph.globalResultManagerProvider.get())
        setGlobalResultInteractor = GlobalResultPublisher(graph.globalResultManagerProvider.get())
        NavigationBackInteractor(graph.navigatorProvider.get())
        dialogInteractor = ScreenVisibilityChecker(graph.navigatorProvider.get())
    }

    override fun onPurchaseRequested() {
        popScreenInteractor.openScreen()
    }

    /**
     * The default installs the InsetsPaddingListener object as the root's window-insets listener.
     * Subclasses may replace this, and it is called at the end of onViewCreated.
     */
    open fun setupInsets(root: View) {
        val listener = InsetsPaddingListener
        ViewCompat.setOnApplyWindowInsetsListener(root, listener)
    }

    /**
     * Final, so that injection always happens before super.onAttach and before any later lifecycle
     * code touches a field. Reading a field that has not been assigned yet throws
     * UninitializedPropertyAccessException.
     */
    final override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
    }

    override fun onStop() {
        super.onStop()
        if (!isRemoving && !requireActivity().isFinishing) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isHomeRedesignV2()) {
            val bg = view.background
            val white = requireContext().getColor(R.color.white)
            // Only a plain ColorDrawable that is exactly white is swapped. Other drawables and
            // other colors are left as the layout set them.
            if (bg is ColorDrawable && bg.getColor() == white) {
                view.setBackgroundColor(requireContext().getColor(R.color.onboarding_bg))
            }
        }
        setupInsets(view)
    }

    /**
     * The screen's data, as the navigator hands it on: the one Parcelable in the arguments, under
     * its own key.
     */
    fun getScreenData(): Parcelable? = requireArguments().run { getParcelable(keySet().first()) }

    /**
     * Throws ClassCastException if the application does not implement ComponentProvider, or if its
     * component is not of the requested type. A null component comes back as null.
     */
    fun <C> getComponent(componentType: Class<C>): C? {
        val application = requireActivity().applicationContext
        return componentType.cast((application as ComponentProvider).getComponent())
    }

    /**
     * Both conditions must hold: the experiment reports TYPE_B and the localized language string
     * is "en". Any other locale gives false even in TYPE_B.
     */
    fun isHomeTypeB(): Boolean {
        val config = getComponent(AppGraph::class.java)
        if (config != null && config.experimentsInteractor.getMobileHomeScreenType() == HomeScreenType.TYPE_B) {
            val lang = getString(R.string.language)
            if (lang == "en") return true
        }
        return false
    }

    /**
     * Uses the same rule as isHomeTypeB, but for the V2 redesign version. A missing AppGraph
     * component gives false.
     */
    fun isHomeRedesignV2(): Boolean {
        val appConfig = getComponent(AppGraph::class.java)
        if (appConfig != null && appConfig.experimentsInteractor.getHomeRedesignVersion() == HomeRedesignVersion.V2 && getString(R.string.language) == "en") return true
        return false
    }
}

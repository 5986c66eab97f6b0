/*
 * Hosts the in-app section: a bottom navigation bar bound to the NavController of the child
 * NavHostFragment. The menu that gets inflated depends on the experiment's home-screen type, the
 * "en" language string and the redesign flag. The first item's title follows the vet-care,
 * experiment and language checks, and the second item's icon follows the stored clicker type. A
 * window-insets listener hides the bar while the keyboard is shown. The experts badge is refreshed
 * in onResume and, under the redesign, each time the view lifecycle resumes. onResume also
 * consumes the course-changed flag. Dependencies come from AppGraph and from MainActivity's
 * activityComponent, so the fragment must be hosted by MainActivity.
 */
package com.weldalio.android.presentation.view.fragments.inside

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.InsideNavigationFragmentBinding
import com.weldalio.android.models.domain.HomeScreenType
import com.weldalio.android.presentation.view.activity.MainActivity
import com.google.android.material.snackbar.Snackbar
import app.bridge.ExpertsChatResolver
import core.UpdateAppResolver
import app.di.AppGraph
import app.interactors.ExperimentsInteractor
import kotlinx.coroutines.launch

class InsideNavigationFragment : BaseScreenFragment(R.layout.inside_navigation_fragment) {

    lateinit var experimentsInteractor: ExperimentsInteractor

    lateinit var updateAppResolver: UpdateAppResolver

    lateinit var expertsChatResolver: ExpertsChatResolver

    private var firstCreate = true

    val viewBinding by viewBinding(InsideNavigationFragmentBinding::bind)


    override fun injectDependencies() {
        super.injectDependencies()
        getComponent(AppGraph::class.java)!!.experimentsInteractor.let {
            experimentsInteractor = it
        }

        // The cast throws ClassCastException if the host activity is not MainActivity.
        val homeComponent = (requireActivity() as MainActivity).activityComponent
        updateAppResolver = homeComponent.providesUpdateAppResolver()
        expertsChatResolver = homeComponent.providesUserHasUnreadMessagesResolver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (childFragmentManager.findFragmentById(R.id.inside_nav_host_fragment) as NavHostFragment?)
            ?.navController?.let { navController ->

                if (experimentsInteractor.getMobileHomeScreenType() == HomeScreenType.TYPE_B &&
                    getString(R.string.language) == "en") {
                    // The menu is replaced only for TYPE_B with language "en". In every other case
                    // the bar keeps whatever menu it already has.
                    with (viewBinding.bottomNavView) {
                        menu.clear()

                        if (isHomeRedesignV2()) {

                            inflateMenu(R.menu.bottom_navigation_menu_b)

                            // Icons and text share one ColorStateList, so both follow the same
                            // checked and unchecked colours.
                            val color = ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.nav_item_tint_b
                            )
                            itemIconTintList = color
                            itemTextColor = color
                            setBackgroundColor(requireContext().getColor(R.color.onboarding_bg))
                            setItemTextAppearanceActive(R.style.TextAppearance_WeldaLio_BottomNavB)
                            setItemTextAppearanceInactive(R.style.TextAppearance_WeldaLio_BottomNavB)

                            // The badge is created hidden and its visibility is set later by
                            // refreshExpertsBadge. The offsets convert 6 dp and 4 dp to pixels; at
                            // density 2.0 that gives 12 px vertically and 8 px horizontally.
                            val badge = getOrCreateBadge(R.id.expertsFragment)
                            with (badge) {
                                badge.isVisible = false
                                backgroundColor = requireContext().getColor(R.color.experts_unread_badge)
                                verticalOffset = (6 * resources.displayMetrics.density).toInt()
                                horizontalOffset = (4 * resources.displayMetrics.density).toInt()
                            }

                        } else {
                            inflateMenu(R.menu.bottom_navigation_menu_b_v1)
                        }

                    }
                }

                // Runs before setupWithNavController. updateNavIcon returns early when the menu
                // has no clicker item.
                updateNavIcon(prefs.getClickerType())
                viewBinding.bottomNavView.setupWithNavController(navController)

                val bottomNavView = viewBinding.bottomNavView
                // The !! throws if the layout has no view with this id.
                val navHostView = view.findViewById<View>(R.id.inside_nav_host_fragment)!!
                // Hides the bottom navigation while the keyboard is shown
                ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                    val keyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
                    // requestLayout lets the nav host reflow into the space the bar frees. The
                    // insets are returned unconsumed, so child views still receive them.
                    bottomNavView.isGone = keyboardVisible
                    navHostView.requestLayout()
                    insets
                }

                when {
                        (prefs.isVetCareApp()) -> {
                            // The vet-care check comes first, so it wins over the experiment and
                            // language branches. All branches retitle the item at position 0.
                            viewBinding.bottomNavView.menu.getItem(0).title = getString(R.string.vet_care_short)
                        }
                        experimentsInteractor.getMobileHomeScreenType() ==
                        HomeScreenType.TYPE_B &&
                        (getString(R.string.language) == "en") -> {
                            viewBinding.bottomNavView.menu.getItem(0).title = getString(R.string.my_plan)
                        }
                        else -> if (getString(R.string.language) == "en") {
                            viewBinding.bottomNavView.menu.getItem(0).title = getString(R.string.today)
                        } else {
                            viewBinding.bottomNavView.menu.getItem(0).title = getString(R.string.my_course)
                        }
                    }

                if (isHomeRedesignV2()) {
                    // repeatOnLifecycle re-runs refreshExpertsBadge each time the view lifecycle
                    // reaches RESUMED and cancels the block when it drops below that state.
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                            refreshExpertsBadge()
                        }
                    }
                }
            }

    }

    override fun onResume() {

        super.onResume()
        // Without the redesign flag this call does nothing.
        refreshExpertsBadge()
        // The flag is cleared before the snackbar is shown, so each course change shows the
        // snackbar once. The change also switches the bar to the my-courses tab.
        if (prefs.isCourseChanged()) {

            prefs.setCourseChanged(false)
            viewBinding.bottomNavView.selectedItemId = R.id.myCoursesFragment
            val snackbar = Snackbar.make(viewBinding.bottomNavView, viewBinding.bottomNavView.resources.getText(R.string.course_changed), Snackbar.LENGTH_LONG)

            val tv = (snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView)
            tv.textAlignment = View.TEXT_ALIGNMENT_CENTER

            val iconView = viewBinding.bottomNavView
            // Anchoring to the bottom bar places the snackbar above it instead of over it.
            snackbar.anchorView = iconView
            snackbar.show()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (firstCreate) {
            firstCreate = false
        }
    }

    override fun onPurchaseRequested() {
        // A purchase request in this section closes the app through closeAppInteractor.
        closeAppInteractor.close()
    }

    @SuppressLint("RestrictedApi")
    fun refreshExpertsBadge() {
        // getBadge returns null unless the badge was created, which happens only in the redesign
        // TYPE_B "en" branch. In every other case this method does nothing. The coroutine uses the
        // view lifecycle scope, so it is cancelled when the view is destroyed.
        if (isHomeRedesignV2()) {
            viewBinding.bottomNavView.getBadge(R.id.expertsFragment)?.let { badge ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // The Boolean result of loadUser directly sets whether the badge is visible.
                    val hasUnreadMessages = expertsChatResolver.loadUser()
                    badge.run {
                        isVisible = hasUnreadMessages
                    }
                }
            }
        }
    }

    /**
     * Index 0 selects the clicker icon and title, and any other value selects the whistle. The
     * change applies to the item at position 1, and only when the menu contains a clicker item.
     */
    fun updateNavIcon(index: Int) {
        if (viewBinding.bottomNavView.menu.findItem(R.id.clickerFragment) == null) return
        viewBinding.bottomNavView.menu.apply {
            getItem(1).let { item ->
                 item.icon = resources.getDrawable(if (index == 0) R.drawable.ic_clicker else R.drawable.ic_whistle, null)
                 item.title = getString(if (index == 0) R.string.clicker else R.string.whistle)
            }
        }
    }

}

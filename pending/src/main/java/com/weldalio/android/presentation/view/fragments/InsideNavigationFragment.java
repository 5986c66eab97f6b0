/*
 * Hosts a nested navigation graph behind a bottom bar. During injection it takes an experiments
 * interactor from AppComponent. onViewCreated then finds the child nav host, links the bottom
 * bar's item selection to the controller's destination changes, and retitles the first and third
 * menu items. updateNavigationIcon depends only on its argument and the binding, so it can be run
 * again while the view exists to switch the third item. The binder passed in the constructor calls
 * requireView, so a binding can only be built once the view exists.
 */
package com.weldalio.android.presentation.view.fragments;

import base.BaseFragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.weldalio.android.R;
import com.weldalio.android.databinding.InsideNavigationFragmentBinding;
import com.weldalio.android.di.component.AppComponent;
import com.weldalio.android.domain.interactor.ExperimentsInteractor;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import g.b0.a;
import g.t.a0.b_2;
import g.t.i_2;

import h.a.a.d;

import java.lang.ref.WeakReference;
import java.util.Objects;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class InsideNavigationFragment
        extends BaseFragment {

    /**
     * Created in the constructor from this fragment and the binder; getViewBinding reads it with
     * the single entry of propertyDelegates.
     */
    public final d viewBindingProperty;

    public ExperimentsInteractor experimentsInteractor;

    public InsideNavigationFragment() {
        super(R.layout.inside_navigation_fragment);
        viewBindingProperty = a.R(this, new InsideNavigationFragmentBinder());
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();

        AppComponent appComponent = getComponent(AppComponent.class);
        Objects.requireNonNull(appComponent);
        // Must run before onViewCreated, which reads experimentsInteractor in English builds;
        // requireNonNull throws NullPointerException at once when no AppComponent is found.
        this.experimentsInteractor = appComponent.experimentsInteractor();
    }

    public final InsideNavigationFragmentBinding getViewBinding() {
        return (InsideNavigationFragmentBinding) viewBindingProperty.a(this, propertyDelegates[0]);
    }

    // Property reference handed to the view binding delegate.
    public static final KProperty<Object>[] propertyDelegates = new KProperty[]{
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InsideNavigationFragment.class), "viewBinding", "getViewBinding()Lcom/weldalio/android/databinding/InsideNavigationFragmentBinding;")
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Fragment navHostFragmentDestination =
                this.getChildFragmentManager().findFragmentById(R.id.inside_nav_host_fragment);

        // Without the child nav host the method stops here, so no listeners, titles or icon are
        // applied.
        if (navHostFragmentDestination == null) {
            return;
        }

        NavController navController =
                ((NavHostFragment) navHostFragmentDestination).getNavController();

        updateNavigationIcon(getPreferences().getTrainingTool());

        // Hooks the bottom navigation up to the nav controller and keeps the selected item in sync.
        BottomNavigationView bottomNav = getViewBinding().bottomNavView;
        bottomNav.setOnNavigationItemSelectedListener(new g.t.a0.a(navController));
        WeakReference<BottomNavigationView> bottomNavReference = new WeakReference<>(bottomNav);
        b_2 destinationListener = new b_2(bottomNavReference, navController);
        // The listener is called once with the last entry of h before it joins l, so a destination
        // already shown is reflected straight away; when h is empty that first call is skipped.
        if (!navController.h.isEmpty()) {
            i_2 currentEntry = navController.h.peekLast();
            destinationListener.a(navController, currentEntry.n, currentEntry.o);
        }
        navController.l.add(destinationListener);

        // Non-English builds always keep 0, the my course title. In English, an enabled today tab
        // gives 1; otherwise an available trial gives 0 and no trial gives 1. So English with the
        // tab off and no trial shows the today title.
        int variant = 0;
        if ("en".equals(getString(R.string.language))) {
            variant = experimentsInteractor.isTodayTabEnabled() ? 1
                    : getPreferences().isTrialAvailable() ? 0 : 1;
        }

        Menu menu = getViewBinding().bottomNavView.getMenu();
        MenuItem menuItem = menu.getItem(0);
        menuItem.setTitle(getString(variant == 0 ? R.string.my_course : R.string.today));
    }

    /**
     * Strategy 0 picks the clicker icon and title, and any other value, 1 or -1 alike, picks the
     * whistle; the menu needs at least three items for getItem(2).
     */
    public final void updateNavigationIcon(int strategy) {
        Menu menu = getViewBinding().bottomNavView.getMenu();
        MenuItem menuItem = menu.getItem(2);
        menuItem.setIcon(getResources().getDrawable(strategy == 0 ? R.drawable.ic_clicker : R.drawable.ic_whistle, null));
        menuItem.setTitle(getString(strategy == 0 ? R.string.clicker : R.string.whistle));
    }
}

/*
 * Wraps one bottom navigation view that the caller supplies; nothing here finds or inflates it,
 * and the reference never changes after construction.
 */
package app.binding;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import binding.Binding;

public final class BottomNavigationBinding implements Binding {
    @NonNull
    public final BottomNavigationView bottomNavigation;

    public BottomNavigationBinding(@NonNull final BottomNavigationView bottomNavigation) {
        this.bottomNavigation = bottomNavigation;
    }
}

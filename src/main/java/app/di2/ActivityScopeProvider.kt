/*
 * Serves either a bound object or an activity-tied FragmentResultBus, depending on which
 * constructor set id. The id-0 form wraps a second ActivityScopeProvider that must hold the
 * FragmentActivity itself.
 */
package app.di2

import androidx.fragment.app.FragmentActivity
import app.feedback.FragmentManagerTracker
import app.feedback.FragmentResultBus
import dagger.internal.Factory as DependencyFactory

// id 0 builds a FragmentResultBus for the activity held by the wrapped provider; any other id returns the bound instance
class ActivityScopeProvider private constructor(val id: Int, val instance: Any) : DependencyFactory<Any> {

    /**
     * The module argument is ignored; id 0 selects the branch that builds a FragmentResultBus from
     * the wrapped provider.
     */
    constructor(module: ActivityModule, instance: ActivityScopeProvider) : this(0, instance)

    /**
     * Id 1 makes get() hand back the given instance unchanged on every call.
     */
    constructor(instance: Any) : this(1, instance)

    override fun get(): Any {
        when (id) {
            0 -> {
                // Reads the wrapped provider's instance field directly instead of calling its
                // get(). Nesting an id-0 provider here would fail the cast.
                val activity = (this.instance as ActivityScopeProvider).instance as FragmentActivity
                val value =
                    FragmentResultBus()
                // The fragment manager is set before the tracker is registered, so the tracker
                // receives a bus that already has one. Each id-0 get() builds a new bus and
                // registers one more lifecycle callback with the application.
                value.fragmentManager = activity.getSupportFragmentManager()
                activity.getApplication()
                    .registerActivityLifecycleCallbacks(FragmentManagerTracker(value))
                return value
            }

            else -> return this.instance
        }
    }

    companion object {
        /**
         * Lets Java callers use of() as a static method on ActivityScopeProvider.
         */
        @JvmStatic
        fun of(instance: Any?): ActivityScopeProvider {
            // A null instance is rejected with NullPointerException; any other value produces the
            // same id-1 provider as the one-argument constructor.
            if (instance == null) {
                throw NullPointerException("instance cannot be null")
            } else {
                return ActivityScopeProvider(1, instance)
            }
        }
    }
}

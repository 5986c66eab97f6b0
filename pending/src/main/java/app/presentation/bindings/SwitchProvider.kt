/*
 * Acts as three kinds of factory over one untyped target: a view model provider chosen by kind, a
 * guarded work step, and a database open helper factory. Each method first casts target to the
 * type it needs, so calling one whose type the target lacks throws ClassCastException. For get,
 * the kind picks the screen, and that screen's fragment supplies every constructor argument, so
 * those fragment fields must be set before get runs.
 */
package app.presentation.bindings

import android.content.Context
import android.text.TextUtils
import com.weldalio.android.presentation.view.fragments.dailyworkout.ChangedWorkoutPlanFragment
import com.weldalio.android.presentation.view.fragments.onboardingk.DogParentOnBoardingKFragment
import com.weldalio.android.presentation.view.fragments.onboardingn.first.OnboardingNFirstFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogSizeFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.SizeQuestionViewModel
import app.onboarding5.AdultGoalViewModel
import app.onboarding8.OnboardingWelcomeScreen
import dbhelper.OpenHelper
import dbhelperimpl.PlatformOpenHelper
import di.ObjectProvider
import scheduling.WorkStarter
import sync.SyncGuard

class SwitchProvider(
    val kind: Int,
    val target: Any
) : ObjectProvider<Any>,
    SyncGuard.GuardedWork,
    OpenHelper.Factory {

    override fun get(): Any {
        // Kinds 0, 3 and 4 match exactly; every other value, 1 and 2 included, falls to the
        // onboarding welcome branch, so a wrong kind fails only at that cast.
        when (kind) {
            0 -> {
                val fragment = target as ChangedWorkoutPlanFragment
                return ChangedWorkoutViewModel(
                    changedWorkoutScreenData = fragment.screenData,
                    pushScreenInteractor = fragment.pushScreenInteractor,
                    popScreenInteractor = fragment.popScreenInteractor,
                    completeWorkoutInteractor = fragment.completeWorkoutInteractor,
                    analyticsGateway = fragment.analytics
                )
            }
            3 -> {
                val fragment = target as DogSizeFragment
                // Params come from the fragment's existing view model, so that view model must
                // already exist when this one is built.
                return SizeQuestionViewModel(
                    zenbeNixParams = fragment.viewModel.params,
                    analyticsGateway = fragment.analytics
                )
            }
            4 -> {
                val fragment = target as DogParentOnBoardingKFragment
                return AdultGoalViewModel(
                    analyticsGateway = fragment.analytics,
                    onboardingScreenData = fragment.viewModel,
                    pushScreenInteractor = fragment.pushScreenInteractor,
                    popScreenInteractor = fragment.popScreenInteractor,
                    prefs = fragment.prefs,
                    resourceResolver = fragment.resourceManager
                )
            }
            else -> {
                val fragment = target as OnboardingNFirstFragment
                return OnboardingWelcomeScreen(
                    prefs = fragment.prefs,
                    analyticsGateway = fragment.analytics,
                    onboardingPaywallData = fragment.viewModel,
                    pushScreenInteractor = fragment.pushScreenInteractor,
                    popScreenInteractor = fragment.popScreenInteractor,
                    closeAppInteractor = fragment.closeAppInteractor
                )
            }
        }
    }

    override fun execute(): Any? {
        val t = target as WorkStarter
        t.run {
            // Every active context is scheduled with the value 1; with no active contexts nothing
            // is scheduled, and the result is null either way.
            for (migrationTable in store.activeContexts()) {
                scheduler.schedule(migrationTable, 1)
            }
        }
        return null
    }

    override fun create(configuration: OpenHelper.Configuration): OpenHelper {
        val context = target as Context
        val name = configuration.name
        // Both checks run before any helper is built: a null callback, or a name that is null or
        // empty (TextUtils.isEmpty is true for both), throws IllegalArgumentException.
        requireNotNull(configuration.callback) { "Must set a callback to create the configuration." }
        require(!TextUtils.isEmpty(name)) {
            "Must set a non-null database name to a configuration that uses the no backup directory."
        }
        // The no-backup directory and data reset are always on here; no configuration field
        // changes them.
        return PlatformOpenHelper(
            context = context,
            name = name,
            callback = configuration.callback,
            useNoBackupDirectory = true,
            allowDataReset = true
        )
    }
}

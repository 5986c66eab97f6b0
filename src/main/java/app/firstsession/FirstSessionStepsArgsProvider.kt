/*
 * Supplies the steps fragment's screen data by reading its arguments under the same key
 * FirstSessionStepsScreenData uses as its default name.
 */
package app.firstsession

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionStepsFragment

@Suppress("DEPRECATION")
class FirstSessionStepsArgsProvider(val fragment: FirstSessionStepsFragment) : Function0<Any?>{
    override fun invoke(): Any? {
        return (fragment.requireArguments().getParcelable<Parcelable>("FirstSessionStepsScreenData") as FirstSessionStepsScreenData)
    }
}

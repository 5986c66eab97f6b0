package app.feature.action

import android.os.Parcelable
import androidx.work.impl.WorkDatabase_Impl
import app.challengepostsuccess.EvmeLorSuccessScreenData
import com.weldalio.android.presentation.view.fragments.challengepostsuccess.EvmeLorSuccessFragment

/**
 * Kind 0 calls param as a function, 1 hands param to w7.t_2 as a WorkDatabase_Impl, and any other
 * kind reads EvmeLorSuccess screen data.
 */
class FunctionDispatcher(val kind: Int, val param: Any) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val function = param as () -> Unit
                function()
            }

            1 -> {
                val db = param as WorkDatabase_Impl
                w7.t_2(db)
            }

            else -> {
                with(param as EvmeLorSuccessFragment) {
                    requireArguments().getParcelable<Parcelable>("EvmeLorSuccessScreenData") as EvmeLorSuccessScreenData
                }
            }
        }
    }
}

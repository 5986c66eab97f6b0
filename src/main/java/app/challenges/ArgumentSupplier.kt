/*
 * Returns a value on demand, chosen by kind. Kind 0 reads the ProgramDetailsScreenData parcelable
 * from a program article fragment's arguments as ProgramArticleDetailsData. Any other kind returns
 * the current value of a Compose State.
 */
package app.challenges

import android.os.Parcelable
import androidx.compose.runtime.State
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramArticleDetailsFragment

class ArgumentSupplier(val kind: Int, val target: Any?) :
    kotlin.Function0<Any?> {
  override operator fun invoke(): Any? = when (kind) {
    0 -> {
      (target as ProgramArticleDetailsFragment).requireArguments()
          .getParcelable<Parcelable>("ProgramDetailsScreenData") as ProgramArticleDetailsData
    }
    else -> {
      (target as State<*>).value
    }
  }
}

/*
 * Returns the AskDogTrainerDescriptionScreenData stored in the fragment's arguments under its
 * class-name key. A missing bundle or another type under that key throws.
 */
package app.ui.handlers

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.dogtrainer.AskDogTrainerDescriptionFragment
import kotlin.jvm.functions.Function0

class ScreenDataProvider(val fragment: AskDogTrainerDescriptionFragment) : () -> Any {
    override fun invoke(): Any {
        return fragment.requireArguments()
            .getParcelable<Parcelable>("AskDogTrainerDescriptionScreenData") as AskDogTrainerDescriptionScreenData
    }
}

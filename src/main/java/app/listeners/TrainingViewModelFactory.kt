/*
 * Each get() builds a new TrainingViewModel from four injected TrainingFragment fields, so it must
 * run after injection has set them.
 */
package app.listeners

import app.provider.ObjectProvider


import app.viewmodel.TrainingViewModel
import com.weldalio.android.presentation.view.fragments.TrainingFragment

class TrainingViewModelFactory(
    private val fragment: TrainingFragment
) : ObjectProvider<Any> {
    override fun get(): Any {
        return TrainingViewModel(
            fragment.coursesInteractor,
            fragment.prefs,
            fragment.resourceManager,
            fragment.experimentsInteractor
        )
    }
}

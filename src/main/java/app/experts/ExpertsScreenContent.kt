/*
 * Composable that reads the fragment's current UI state and draws the experts section, sending
 * trainer and vet taps to the view model.
 */
package app.experts

import androidx.compose.runtime.Composable
import com.weldalio.android.presentation.view.fragments.experts.ExpertsFragment

@Composable
internal fun ExpertsScreenContent(fragment: ExpertsFragment) {
    val uiState = fragment.uiState.value

    expertsSection(
        uiState,
        fragment.viewModel::onTrainerClicked,
        fragment.viewModel::onVetClicked,
    )
}

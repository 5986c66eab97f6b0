/*
 * Builds the onboarding screen where a dog breed is confirmed or chosen, and the modal sheet used
 * to search for one. OnboardingSeventhScreen collects the view model's UiState and passes its
 * fields down, while every tap goes back to the view model as a callback, so neither composable
 * keeps any breed data of its own. Tapping the breed field calls showSearchBreedAlert, and the
 * searchBreedAlertShowed flag then decides whether SearchBreedView draws its sheet.
 * BreedSearchDismissAction closes that sheet in a fixed order: it clears the search text, animates
 * the sheet away, and only then reports the dismissal.
 */
package app.onboarding.breed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.helpers.TextStyles
import app.ui.ActionButton
import app.onboarding6.BackBar
import com.weldalio.android.R
import com.weldalio.android.models.data.DogBreed

@Composable
fun OnboardingSeventhScreen(viewModel: OnboardingNSeventhViewModel) {
    // A fresh UiState() is shown until the flow emits its first value, so the first frame has the
    // default empty breed and a hidden sheet.
    val uiState by viewModel.state.collectAsState(OnboardingNSeventhViewModel.UiState())

    // Both children share one Box, so the sheet is drawn above the buttons rather than beside
    // them.
    Box {
        BreedConfirmButtons(
            breed = uiState.breed,
            onBackAction = { viewModel.onBackClicked() },
            onContinueAction = { viewModel.onContinueClicked() },
            idkAction = { viewModel.onIdkClicked() },
            mixedBreedAction = { viewModel.onMixedBreedClicked() },
            editBreedAction = { viewModel.showSearchBreedAlert() }
        )

        // Composed on every pass, but it draws nothing unless showSheet is true.
        SearchBreedView(
            breeds = uiState.dogBreedFiltered,
            searchText = uiState.searchText,
            showSheet = uiState.searchBreedAlertShowed,
            onDismissAction = { viewModel.hideSearchBreedAlert() },
            searchTextChanged = { viewModel.onSearchTextChanged(it) },
            selectBreedAction = { viewModel.selectBreed(it) }
        )
    }
}

/**
 * Stateless: it shows the breed string it is given and forwards each tap to its matching lambda.
 */
@Composable
fun BreedConfirmButtons(
    breed: String,
    onBackAction: () -> Unit,
    onContinueAction: () -> Unit,
    idkAction: () -> Unit,
    mixedBreedAction: () -> Unit,
    editBreedAction: () -> Unit
) {
    // Shared by the clickable texts, which show no ripple
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.onboarding_bg))
            .systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        BackBar(Modifier, 83, onBackClick = onBackAction)
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.onboarding_seventh_n_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 36.dp),
            textAlign = TextAlign.Center,
            style = TextStyles.primaryBlackLargeTextStyle()
        )
        // Together with the 2f spacer below, this splits the leftover height 1:2. With 300 dp
        // free, 100 dp sits above the field and 200 dp below it.
        Spacer(modifier = Modifier.weight(1f))

        BreedSearchField(breed, editBreedAction)

        Spacer(modifier = Modifier.weight(2f))
        // Both link-style texts pass the same interactionSource with indication = null, so neither
        // shows a press ripple.
        Text(
            text = stringResource(R.string.i_do_not_know),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .clickable(interactionSource = interactionSource, indication = null) { idkAction() },
            color = colorResource(R.color.purple_2),
            textAlign = TextAlign.Center,
            style = TextStyles.primaryBlackSmallTextStyle()
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.mixed_breed),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .clickable(interactionSource = interactionSource, indication = null) { mixedBreedAction() },
            color = colorResource(R.color.purple_2),
            textAlign = TextAlign.Center,
            style = TextStyles.primaryBlackSmallTextStyle()
        )
        Spacer(modifier = Modifier.height(20.dp))
        ActionButton(
            stringResource(R.string.btn_continue),
            true,
            Modifier.padding(horizontal = 20.dp),
            action = { onContinueAction() }
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * The sheet's visibility is driven entirely by showSheet, and dismissal is only reported through
 * onDismissAction.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchBreedView(
    breeds: List<DogBreed>,
    searchText: String,
    showSheet: Boolean,
    onDismissAction: () -> Unit,
    searchTextChanged: (String) -> Unit,
    selectBreedAction: (DogBreed) -> Unit
) {
    // With skipPartiallyExpanded set, the sheet opens straight to full height, with no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // These remembers sit before the early return, so the sheet state and scope persist in this
    // composable while the sheet is hidden.
    val scope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }

    // A false flag removes the sheet from composition, so hiding it only requires changing state
    // in the view model.
    if (!showSheet) {
        return
    }

    // The 100 dp top padding keeps a strip of the screen visible above the sheet even when it is
    // fully expanded.
    ModalBottomSheet(
        onDismissRequest = { onDismissAction() },
        modifier = Modifier.padding(top = 100.dp),
        sheetState = sheetState,
        containerColor = colorResource(R.color.onboarding_bg)
    ) {
        // The result of BreedSearchSheetContent is called straight away with (), and that call is
        // what fills the sheet.
        BreedSearchSheetContent(
            searchText,
            searchTextChanged,
            scope,
            sheetState,
            onDismissAction,
            breeds,
            selectBreedAction,
            interactionSource
        )()
    }
}

/**
 * Read-only version of the field. The whole column is one tap target, and a tap opens the search
 * rather than allowing typing.
 */
@Composable
fun BreedSearchField(breed: String, selectBreedAction: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .clickable(interactionSource = interactionSource, indication = null) { selectBreedAction() }
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // An empty breed shows the placeholder string in the placeholder colour. The explicit
            // color argument takes precedence over the white set in the style.
            Text(
                text = if (breed.isEmpty()) stringResource(R.string.search_the_breed) else breed,
                modifier = Modifier.weight(1f),
                color = if (breed.isEmpty()) colorResource(R.color.placeholder_text) else colorResource(
                            R.color.primary_black
                        ),
                style = TextStyle(
                    color = colorResource(R.color.white),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.SansSerif,
                    lineHeight = 28.sp
                )
            )
            // The icon changes from add to edit once a breed is set. It uses the same empty check
            // as the text, so the two always agree.
            Image(
                painter = painterResource(
                    if (breed.isEmpty()) R.drawable.ic_add_breed else R.drawable.ic_edit_breed
                ),
                contentDescription = ""
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The underline sits 16 dp below the row and spans the column's full width.
        HorizontalDivider(thickness = 2.dp, color = colorResource(R.color.input_border_default))
    }
}

/** The search field of the breed sheet: typing filters the list; its close icon clears and closes. */
@Composable
fun BreedSearchField(title: String, hint: String, onValueChange: (String) -> Unit, onClick: () -> Unit) {
    // A controlled field: it shows only the title passed in, so typing has no visible effect until
    // the caller sends the new text back.
    OutlinedTextField(
        value = title,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(text = hint, color = colorResource(R.color.placeholder_text)) },
        singleLine = true,
        trailingIcon = {
            Image(
                painter = painterResource(R.drawable.ic_close_result),
                contentDescription = stringResource(R.string.cancel),
                modifier = Modifier.clickable(onClick = onClick)
            )
        }
    )
}

/** Closing the search: the search text is cleared, the sheet hidden, then dismissed. */
@OptIn(ExperimentalMaterial3Api::class)
class BreedSearchDismissAction(
    private val onSearchChanged: (String) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismissRequest: () -> Unit
) : () -> Unit {
    /**
     * Meant to be passed wherever a plain () -> Unit is expected, since the class is itself that
     * function type.
     */
    override fun invoke() {
        // The text is cleared before the sheet starts to close, so the next time it opens the
        // search starts empty.
        onSearchChanged("")
        // invokeOnCompletion runs after the hide coroutine ends, whether it finished or was
        // cancelled. onDismissRequest is called only if the sheet is no longer visible, so an
        // interrupted hide that leaves the sheet on screen does not report a dismissal.
        scope.launch { sheetState.hide() }.invokeOnCompletion { if (!sheetState.isVisible) onDismissRequest() }
    }
}

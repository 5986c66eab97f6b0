/*
 * Builds the onboarding step where the user sets a dog's age in years and months, plus a bottom
 * sheet of age-estimate choices for users who don't know it. DogAgeScreen collects the view
 * model's uiState and stacks AgeInputSection under DogAgeOptions in a Box, so the sheet draws over
 * the inputs. The year and month choices live in text states from rememberTextState and are turned
 * into Ints only when Continue is tapped, then passed to viewModel.onContinue. The sheet shows
 * only while uiState.estimateAgeAlertShowed is true, and its three choices call onOlder, onUnder
 * and onHide on the view model.
 */
package app.onboarding7

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.onboarding6.BackBar
import app.helpers.TextStyles
import app.ui.ActionButton
import app.ui.drawShimmer
import app.ui.rememberTextState
import com.weldalio.android.R

/**
 * Renders a dimmed full-screen backdrop with a white panel at the bottom holding a title, two age
 * choices and Cancel, each calling its own callback.
 */
@Composable
fun DogAgeOptions(
    visible: Boolean,
    olderThan6MonthsAction: () -> Unit,
    under6MonthsOld: () -> Unit,
    hideViewAction: () -> Unit,
) {
    // Called before the early return so it runs on every composition whatever the value of
    // visible. The one instance is shared by the three clickable rows, which pass indication =
    // null and so draw no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // When hidden, nothing is emitted, so the overlay neither draws nor takes taps away from the
    // input section beneath it.
    if (!visible) return
    // Dimmed full-screen overlay; tapping outside the options hides it
    Column(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(R.color.black_16))
        .clickable { hideViewAction() },
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Column(Modifier
            .background(colorResource(R.color.white))
            .navigationBarsPadding()) {
            // A plain title row with no click handler, unlike the three rows below it.
            Text(
                text = stringResource(R.string.estimate_dog_age),
                color = colorResource(R.color.hint_gray_60),
                style = TextStyles.primaryBlackSmallTextStyle(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 16.dp)
            )
            // clickable comes before padding, so the tap target covers the full padded row and not
            // just the glyphs.
            Text(
                text = stringResource(R.string.older_than_6_months),
                color = colorResource(R.color.primary_black),
                style = TextStyles.primaryBlackSmallTextStyle(),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = olderThan6MonthsAction
                    )
                    .padding(horizontal = 20.dp, vertical = 16.dp)
            )
            Text(
                text = stringResource(R.string.under_6_months_old),
                color = colorResource(R.color.primary_black),
                style = TextStyles.primaryBlackSmallTextStyle(),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = under6MonthsOld
                    )
                    .padding(horizontal = 20.dp, vertical = 16.dp)
            )
            // Cancel calls hideViewAction, the same callback the backdrop tap uses, so both ways
            // of closing behave alike.
            Text(
                text = stringResource(R.string.btn_cancel),
                color = colorResource(R.color.red_4),
                style = TextStyle(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                    lineHeight = 22.sp
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = hideViewAction
                    )
                    .padding(horizontal = 20.dp, vertical = 16.dp)
            )
        }
    }
}

/**
 * Joins the view model to the two composables; it holds no state of its own beyond the collected
 * uiState.
 */
@Composable
fun DogAgeScreen(viewModel: OnboardingViewModel) {
    // Renders with UiState(false) until the flow emits its first value.
    val uiState by viewModel.uiState.collectAsState(OnboardingViewModel.UiState(false))
    // Reads the delegated state once into a local so both uses below see the same snapshot.
    val uiStateValue = uiState
    // In a Box, later children draw on top, so DogAgeOptions must stay after AgeInputSection to
    // overlay it.
    Box {
        AgeInputSection(
            { viewModel.onBack() },
            { years, months -> viewModel.onContinue(years, months) },
            { viewModel.onIdk() }
        )
        DogAgeOptions(
            visible = uiStateValue.estimateAgeAlertShowed,
            { viewModel.onOlder() },
            { viewModel.onUnder() },
            { viewModel.onHide() },
        )
    }
}
/**
 * Lays out the age inputs and reports the chosen values only through the callbacks; it never
 * touches the view model.
 */
@Composable
fun AgeInputSection(
    onBackAction: () -> Unit,
    onContinueAction: (Int, Int) -> Unit,
    idkAction: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // 0..20 gives 21 year entries and 0..11 gives 12 month entries. They are remembered so the
    // lists aren't rebuilt on every recomposition.
    val yearsValues = remember { (0..20).map { it.toString() }}
    val yearsModel = rememberTextState()
    val monthsValues = remember { (0..11).map { it.toString() }}
    val monthsModel = rememberTextState()
    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.onboarding_bg))
            .systemBarsPadding()) {
        Spacer(modifier = Modifier.height(16.dp))
        BackBar(Modifier, 50, onBackClick = onBackAction)
        // weight(1f) gives this scrollable column all the height left under the back bar, so the
        // bar stays fixed while the content scrolls.
        Column(modifier = Modifier
            .weight(1f)
            .verticalScroll(rememberScrollState())) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.onboarding_fifth_n_title),
                style = TextStyles.primaryBlackLargeTextStyle(),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 36.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Spacer(modifier = Modifier.weight(1f))
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Gets the year strings and yearsModel as its state, and the Continue action
                    // later reads the text of that state. It is set to show five items at a time.
                    drawShimmer(
                        yearsValues,
                        visibleItemsCount = 5,
                        textStyle = TextStyles.primaryBlackWideTextStyle(),
                        highlightColor = colorResource(id = R.color.input_bg),
                        state = yearsModel,
                        modifier = Modifier.padding(horizontal = 20.dp),
                        textModifier = Modifier
                            .padding(vertical = 8.dp)
                            .widthIn(min = 90.dp)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(style = TextStyles.primaryBlackTextStyle(),
                        text = stringResource(id = R.string.years))
                }
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Same setup as the years column, but bound to monthsValues and monthsModel.
                    drawShimmer(
                        monthsValues,
                        visibleItemsCount = 5,
                        textStyle = TextStyles.primaryBlackWideTextStyle(),
                        highlightColor = colorResource(id = R.color.input_bg),
                        state = monthsModel,
                        modifier = Modifier.padding(horizontal = 20.dp),
                        textModifier = Modifier
                            .padding(vertical = 8.dp)
                            .widthIn(min = 90.dp)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(style = TextStyles.primaryBlackTextStyle(),
                        text = stringResource(id = R.string.months))
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Spacer(modifier = Modifier.weight(1f))
            // Here padding comes before clickable, so the tap area leaves out the 20dp side
            // margins, unlike the rows in DogAgeOptions.
            Text(
                text = stringResource(R.string.i_do_not_know),
                color = colorResource(R.color.purple_2),
                style = TextStyles.whiteTextStyle(),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = idkAction
                    )
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The button is always enabled. Its action reads both text states at tap time, so with
            // "3" in the years picker and "7" in the months picker it calls onContinueAction(3,
            // 7).
            ActionButton(text = stringResource(R.string.btn_continue),
                enabled = true,
                modifier = Modifier.padding(horizontal = 20.dp),
                action = { onContinueAction.invoke(
                    yearsModel.text.value.toInt(),
                    monthsModel.text.value.toInt())
                }
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

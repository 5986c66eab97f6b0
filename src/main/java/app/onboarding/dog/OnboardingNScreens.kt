/*
 * Builds the dog-name onboarding screen in Compose. OnboardingNScreen turns the view model into
 * three callbacks and hands them to OnboardingNContent. That content composable keeps the typed
 * name as local state and knows nothing about navigation. The back bar runs the back callback. The
 * continue button sends the current text out, and the "prefer not to say" link moves on to the
 * fifth step without any name.
 */
package app.onboarding.dog

import androidx.compose.foundation.layout.systemBarsPadding
import app.helpers.TextStyles
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldalio.android.R
import app.ui.holders.ClickFunction
import app.ui.ActionButton
import app.navigation.OnboardingStep
import app.onboarding6.BackBar as OnboardingToolbar

object OnboardingNScreens {

    @Composable
    fun OnboardingNScreen(viewModel: OnboardingNViewModel) {
        // Keyed on the view model, so recompositions pass the same lambda instances down and they
        // are rebuilt only if a different view model arrives.
        val back = remember(viewModel) { { viewModel.popScreenInteractor.openScreen() } }
        // Passed as the continue handler, so the instance must be callable with the typed name
        // string.
        val next = remember(viewModel) { ClickFunction(1, viewModel) }
        // Skipping the name goes straight to ONBOARDING_N_FIFTH with the view model's screen data,
        // and no text is passed along.
        OnboardingNContent(back, next, remember(viewModel) {
            { viewModel.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ONBOARDING_N_FIFTH, viewModel.onboardingNScreenData) }
        })
    }

    /**
     * Takes only callbacks, so it can be previewed or tested without a view model.
     */
    @Composable
    fun OnboardingNContent(
        onBackAction: () -> Unit,
        onContinueAction: (String) -> Unit,
        preferNotToSayAction: () -> Unit

    ) {
        // Starts empty and lives only as long as this composition. Because it uses plain remember
        // rather than a saveable variant, a configuration change such as rotation clears the typed
        // name.
        val name = remember { mutableStateOf(TextFieldValue("")) }
        // Shared with the clickable text below. With indication set to null, tapping it shows no
        // ripple.
        val interaction = remember {
            MutableInteractionSource()
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.onboarding_bg))
                .systemBarsPadding()
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // Tapping back in the bar calls onBackAction, which pops the screen.
            OnboardingToolbar(Modifier, 33, onBackClick = onBackAction)
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(id = R.string.dog_name_question),
                style = TextStyles.primaryBlackLargeTextStyle(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 36.dp),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(64.dp))
            Box(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
            ) {
                // Reading the state here makes the field recompose on every keystroke.
                // onValueChange stores the whole TextFieldValue, so the cursor and selection
                // survive each update.
                val textM = name.value
                OutlinedTextField(
                    value = textM,
                    onValueChange = {
                        name.value = it
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(
                        color = colorResource(id = R.color.primary_black),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif,
                        lineHeight = 28.sp
                    ),
                    label = OnboardingNLambdas.contentLambda,
                    colors = OutlinedTextFieldDefaults.colors(
                        cursorColor = colorResource(id = R.color.purple_2),
                        unfocusedTextColor = colorResource(id = R.color.primary_black),
                        focusedTextColor = colorResource(id = R.color.primary_black),
                        unfocusedBorderColor = colorResource(id = R.color.input_border_default),
                        focusedBorderColor = colorResource(id = R.color.input_border_default),
                        unfocusedContainerColor = colorResource(id = R.color.transparent),
                        focusedContainerColor = colorResource(id = R.color.transparent)
                    )
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Inside the Column, the weighted spacer takes up all remaining height. This pushes
            // the link and the continue button to the bottom, while the fixed 16dp above keeps a
            // gap on short screens.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(id = R.string.prefer_not_to_say),
                style = TextStyles.primaryBlackSmallTextStyle(),
                color = colorResource(id = R.color.purple_2),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .clickable(
                        interactionSource = interaction,
                        indication = null,
                        onClick = preferNotToSayAction
                    ),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The button is always enabled, and the text is read at click time without trimming.
            // Typing "Rex" sends "Rex", but an untouched field sends an empty string.
            ActionButton(
                text = stringResource(id = R.string.btn_continue),
                enabled = true,
                modifier = Modifier.padding(horizontal = 20.dp),
                action = { onContinueAction(name.value.text) }
            )
            Spacer(modifier = Modifier.height(20.dp))

        }
    }
}

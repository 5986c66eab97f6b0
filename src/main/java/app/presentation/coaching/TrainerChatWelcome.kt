/*
 * Draws the trainer chat welcome screen in Compose. WelcomeScreen passes the view model's back and
 * continue handlers into WelcomeContent, which holds no state of its own. WelcomeContent stacks a
 * close button, an image, a title, two description paragraphs and an action button in a scrollable
 * column over the given background colour resource. The close icon calls the back handler and the
 * action button calls the continue handler, so both exits go through TrainerChatViewModel.
 */
package app.presentation.coaching

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.helpers.TextStyles
import app.ui.ActionButton
import com.weldalio.android.R

@Composable
fun WelcomeScreen(viewModel: TrainerChatViewModel, backgroundColor: Int) {
    // Passing method references keeps WelcomeContent free of the view model type; it only sees two
    // plain callbacks.
    WelcomeContent(viewModel::onBackAction, viewModel::onContinueAction, backgroundColor)
}

@Composable
private fun WelcomeContent(
    onBackAction: () -> Unit,
    onContinueAction: () -> Unit,
    backgroundColor: Int
) {
    // Modifier order matters here: background comes before systemBarsPadding, so the colour also
    // fills behind the system bars, and verticalScroll comes last, so the padded content is what
    // scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = backgroundColor), RectangleShape)
            .systemBarsPadding()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CloseButton(onBackAction)
        // The image spans half the column's width and is centred by the column's horizontal
        // alignment.
        Image(
            modifier = Modifier.fillMaxWidth(0.5f),
            painter = painterResource(id = R.drawable.ic_welcome_trainer_chat),
            contentDescription = null
        )
        Spacer(Modifier.height(32.dp))
        // Every text block and the button share 34dp side padding, so their edges line up.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 34.dp),
            text = stringResource(id = R.string.dog_trainer_chat_welcome_title),
            style = TextStyles.primaryBlackLargeTextStyle(),
            color = colorResource(id = R.color.primary_black),
        )
        Spacer(Modifier.height(16.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 34.dp),
            text = stringResource(id = R.string.dog_trainer_chat_welcome_description_1),
            style = TextStyles.primaryBlackSmallTextStyle(),
            color = colorResource(id = R.color.primary_black),
        )
        Spacer(Modifier.height(16.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 34.dp),
            text = stringResource(id = R.string.dog_trainer_chat_welcome_description_2),
            style = TextStyles.primaryBlackSmallTextStyle(),
            color = colorResource(id = R.color.primary_black),
        )
        // This fixed 16dp spacer keeps a gap above the button even when the weighted spacer below
        // gets no height.
        Spacer(Modifier.height(16.dp))
        Spacer(modifier = Modifier.weight(1f, true))
        // enabled is fixed to true, so continue can be pressed as soon as the screen shows.
        ActionButton(
            modifier = Modifier
                .padding(horizontal = 34.dp),
            text = stringResource(id = R.string.dog_trainer_chat_welcome_ok),
            enabled = true,
            action = onContinueAction
        )
        Spacer(Modifier.height(36.dp))
    }
}

@Composable
private fun CloseButton(onBackAction: () -> Unit) {
    // The interaction source is remembered, so one instance lasts across recompositions; with
    // indication set to null the icon shows no ripple when tapped.
    val interactionSource = remember { MutableInteractionSource() }
    // Close icon pushed to the end of the row
    Row(
        modifier = Modifier
            .padding(top = 14.dp)
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    ) {
        Spacer(modifier = Modifier.weight(1f, true))
        // The click handler sits on the image itself, so the 40dp icon bounds are the whole tap
        // area for closing.
        Image(
            modifier = Modifier
                .size(40.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onBackAction
                ),
            painter = painterResource(id = R.drawable.ic_close_result),
            contentDescription = null
        )
    }
}

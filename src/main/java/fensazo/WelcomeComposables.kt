/*
 * Compose UI for the vet chat welcome screen. WelcomeScreen gives WelcomeContent two callbacks.
 * Each one logs its own analytics action and then calls openZendeskChat on the view model.
 * WelcomeContent draws a full-screen scrollable column: a close button at the top right, an image,
 * three text blocks and a continue button near the bottom. The caller passes the background colour
 * as a colour resource id. CloseResultButton holds no state and reports taps only through its
 * callback.
 */
package fensazo

import androidx.annotation.ColorRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.helpers.TextStyles
import app.ui.ActionButton
import com.weldalio.android.R

/**
 * Draws a 40dp close icon at the end of a full-width row and calls onClick on each tap.
 */
@Composable
fun CloseResultButton(
    onClick: () -> Unit
) {
    // The top padding comes before fillMaxWidth and the horizontal padding after it, so the 20dp
    // side insets fall inside the full width.
    Row(
        modifier = Modifier
            .padding(top = 14.dp)
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalAlignment =  Alignment.Top
    ) {
        // Weight 1 takes all the width the icon leaves, which pushes the icon to the right edge.
        Spacer(modifier = Modifier.weight(1f))
        // Clickable without a ripple indication
        Image(
            painter = painterResource(id = R.drawable.ic_close_result),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick() }
        )
    }
}

/**
 * Both callbacks end in the same navigation call and differ only in the action name sent to
 * analytics, so closing and continuing both lead to the chat.
 */
@Composable
fun WelcomeScreen(
    viewModel: FensaZoViewModel,
    @ColorRes backgroundRes: Int
) {
    WelcomeContent(
        onBackAction = {
            viewModel.analyticsGateway.trackAction("close_vet_chat")
            viewModel.openZendeskChat()
        },
        onContinueAction = {
            viewModel.analyticsGateway.trackAction("start_vet_chat")
            viewModel.openZendeskChat()
        },
        backgroundRes = backgroundRes
    )
}

/**
 * Takes no view model, only callbacks and a colour id, so its layout does not depend on navigation
 * or analytics.
 */
@Composable
private fun WelcomeContent(
    onBackAction: () -> Unit,
    onContinueAction: () -> Unit,
    @ColorRes backgroundRes: Int
) {
    // The background comes before systemBarsPadding, so the colour fills the area behind the
    // system bars while the content stays inside them. verticalScroll lets tall content scroll on
    // short screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = backgroundRes))
            .systemBarsPadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
            // It is the first child of the scrolling column, so it scrolls away with the content
            // and is not pinned.
            CloseResultButton(
                 onClick = onBackAction
            )

        // fillMaxWidth(0.5f) makes the image half the column's width, for example 180dp in a
        // 360dp-wide column.
        Image(
            painter = painterResource(id = R.drawable.ic_welcome_vet_chat),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.5f)
        )

        Spacer(modifier = Modifier.height(32.dp))

        // The three text blocks use the same 34dp side inset as the action button, so their edges
        // line up.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 34.dp),
            text = stringResource(id = R.string.vet_chat_welcome_title),
            color = colorResource(id = R.color.primary_black),
            style = TextStyles.primaryBlackLargeTextStyle()
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 34.dp),
            text = stringResource(id = R.string.vet_chat_welcome_description_1),
            color = colorResource(id = R.color.primary_black),
            style = TextStyles.primaryBlackSmallTextStyle()
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 34.dp),
            text = stringResource(id = R.string.vet_chat_welcome_description_2),
            color = colorResource(id = R.color.primary_black),
            style = TextStyles.primaryBlackSmallTextStyle()
        )

        Spacer(modifier = Modifier.height(16.dp))

        Spacer(modifier = Modifier.weight(1f))

        // enabled is fixed to true, so every tap runs onContinueAction.
        ActionButton(
            text = stringResource(id = R.string.vet_chat_welcome_ok),
            enabled = true,
            modifier = Modifier
                .padding(horizontal = 34.dp),
            action = onContinueAction
        )

        Spacer(modifier = Modifier.height(36.dp))
    }
}

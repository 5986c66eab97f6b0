/*
 * Composes a rounded Material3 button that defaults to purple and white colours, shrinks with an
 * animation while pressed, and hands clicks to an ActionClickListener built from the haptic
 * feedback and the given action. The pressed state comes from an interaction source that is
 * created here and passed into the Button, so the scale animation follows the button's own
 * presses. The label is rendered by ButtonTextContent.
 */
package app.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.weldalio.android.R

@Composable
public fun ActionButton(
    text: String,
    enabled: Boolean,
    modifier: Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = colorResource(R.color.purple_2),
        contentColor = colorResource(R.color.white),
        disabledContainerColor = colorResource(R.color.purple_2_disabled),
        disabledContentColor = colorResource(R.color.white)
    ),
    action: () -> Unit
) {
    val hapticFeedback = LocalHapticFeedback.current
    // The Button must receive this same remembered source; otherwise isPressed would never see its
    // presses, and a new source on each recomposition would lose the pressed state.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Shrinks the button slightly while it is pressed
    val scale by animateFloatAsState(if (isPressed) 0.95f else 1f)
    // Keyed on both inputs, the listener is rebuilt only when the feedback or the action changes;
    // a caller passing a fresh lambda on each recomposition rebuilds it every time.
    val onClick = remember(hapticFeedback, action) { ActionClickListener(hapticFeedback, action) }

    Button(
        modifier = modifier.defaultMinSize(minHeight = 60.dp).scale(scale),
        enabled = enabled,
        shape = RoundedCornerShape(48),
        colors = colors,
        onClick = onClick,
        interactionSource = interactionSource
    ) {
        ButtonTextContent(text)
    }
}

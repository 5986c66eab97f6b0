/*
 * Composables that pair an anchor with a tooltip popup. showTooltip owns a shared anchorFlag and
 * draws the popup only while the TooltipState is visible, always drawing the anchor after it in
 * the same Box. The anchor box wires press, hover, focus and key handlers plus parent semantics to
 * that state, and the popup's dismiss action gets the same state, scope and flag.
 */
package app.ui.gesture

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy
import com.weldalio.android.R
import kotlinx.coroutines.CoroutineScope

@Composable
fun showTooltip(
    positionProvider: PopupPositionProvider,
    tooltip: @Composable () -> Unit,
    tooltipState: TooltipState,
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()
    // Kept across recompositions and shared with the popup's dismiss action and the anchor's key
    // handler.
    val anchorFlag = remember { mutableStateOf(false) }
    Box {
        if (tooltipState.isVisible) {
            tooltipDescription(positionProvider, tooltipState, scope, false, anchorFlag, tooltip)
        }
        tooltipLabel(tooltipState, anchorFlag, content)
    }
    // Keyed on tooltipState, so the effect is disposed and run again when a different state is
    // passed; the effect object is remembered under the same key.
    DisposableEffect(tooltipState, remember(tooltipState) { TooltipDisposeEffect(0, tooltipState) })
}

@Composable
fun tooltipDescription(
    positionProvider: PopupPositionProvider,
    tooltipState: TooltipState,
    scope: CoroutineScope,
    focusable: Boolean,
    anchorFlag: MutableState<Boolean>,
    tooltip: @Composable () -> Unit
) {
    val text = stringResource(R.string.tooltip_description)
    // Remembered so the popup keeps the same dismiss callback until the state, scope or flag
    // changes.
    val onDismiss = remember(tooltipState, scope, anchorFlag) {
        DismissTooltipAction(tooltipState, scope, anchorFlag)
    }
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = onDismiss,
        properties = PopupProperties(
            focusable = focusable,
            securePolicy = SecureFlagPolicy.Inherit,
            clippingEnabled = true
        )
    ) {
        // Labels the popup as a pane with the tooltip description string for accessibility
        // services.
        Box(modifier = Modifier.semantics { paneTitle = text }) {
            tooltip()
        }
    }
}

@Composable
fun tooltipLabel(
    tooltipState: TooltipState,
    anchorFlag: MutableState<Boolean>,
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()
    val text = stringResource(R.string.tooltip_label)
    val gestures = Modifier
        .pointerInput(tooltipState, AnchorPressHandler(tooltipState))
        .pointerInput(tooltipState, AnchorHoverHandler(tooltipState))
    val semanticsProperties = AnchorSemantics(text, scope, tooltipState)
    val modifier = gestures
        .then(ParentSemanticsElement(semanticsProperties))
        .onFocusChanged(AnchorFocusHandler(scope, tooltipState))
        .onKeyEvent(AnchorKeyHandler(tooltipState, anchorFlag))
    Box(modifier = modifier) {
        content()
    }
}

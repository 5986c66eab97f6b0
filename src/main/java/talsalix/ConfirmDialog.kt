/*
 * Composable confirmation dialog with an optional bold title, a description, a cancel text button
 * and a confirm button with a forward arrow. It is drawn only when cancelable is true. Tapping
 * outside or pressing back calls onDismiss, while the buttons call onCancel and onConfirm. The
 * dialog does not close itself; the caller must stop composing it after handling a callback.
 */
package talsalix

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun ShowConfirmDialog(
    title: String?,
    description: String,
    cancelable: Boolean,
    confirmBtnText: String,
    cancelButtonText: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Interaction sources are remembered so they survive recomposition and keep pressed-state
    // tracking stable.
    val cancelInteractionSource = remember { MutableInteractionSource() }
    val confirmInteractionSource = remember { MutableInteractionSource() }

    // When cancelable is false, nothing is drawn at all, not even a dialog that cannot be
    // dismissed.
    if (cancelable) {
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            // The content has no background or fixed width, and usePlatformDefaultWidth is off, so
            // the dialog is only as wide as its text.
            Column(
                modifier = Modifier
                    .wrapContentSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null title drops the heading completely and leaves no empty space.
                if (title != null) {
                    Text(
                        text = title,
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Bold,
                        fontSize = 24.sp,
                    )
                }

                Text(
                    description,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold,
                    fontSize = 15.sp,
                )

                // The buttons sit in the column and so stack vertically, cancel above confirm.
                TextButton(
                    onClick = { onCancel() },
                    interactionSource = cancelInteractionSource,
                    contentPadding = PaddingValues(8.dp, 0.dp),
                ) {
                    Text(
                        text = cancelButtonText,
                        style = TextStyle(
                            color = MaterialTheme.colors.primary,
                            fontSize = 15.sp,
                        ),
                        textAlign = TextAlign.Center
                    )
                }

                // Horizontal padding here is 4dp, against 8dp on the cancel button, because the
                // arrow icon adds its own width.
                TextButton(
                    onClick = { onConfirm() },
                    interactionSource = confirmInteractionSource,
                    contentPadding = PaddingValues(4.dp, 0.dp),
                ) {
                    Row(
                        modifier = Modifier.wrapContentSize(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // maxLines = 1 keeps a long label on a single line next to the arrow.
                        Text(
                            text = confirmBtnText,
                            style = TextStyle(
                                color = MaterialTheme.colors.primary,
                                fontSize = 15.sp,
                            ),
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                        )
                        // Puts a 4dp gap between the label and the arrow icon.
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            Icons.Filled.ArrowForward,
                            contentDescription = "Arrow",
                            tint = MaterialTheme.colors.primary
                        )
                    }
                }
            }
        }
    }
}

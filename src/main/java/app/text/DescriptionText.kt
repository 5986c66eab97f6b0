package app.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** A block of descriptive text. */
@Composable
fun DescriptionText(text: String, modifier: Modifier = Modifier, style: TextStyle) {
    Text(text = text, modifier = modifier, style = style)
}

/*
 * Renders a rounded, full-width search input whose text is owned by the caller. The field shows
 * value as given and only forwards each edit through onChange, so the caller must pass the new
 * text back for it to appear. A search icon leads the field. A close icon appears while there is
 * text and calls cancelSearchAction when tapped. Keyboard type and IME action default to plain
 * text and Search and go straight into KeyboardOptions.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import com.weldalio.android.R
import androidx.compose.ui.text.font.FontWeight
import app.helpers.roundedFontFamily

@Composable
fun SearchTextField(
    value: String,
    placeholder: String,
    onChange: (String) -> Unit,
    imeAction: ImeAction = ImeAction.Search,
    keyboardType: KeyboardType = KeyboardType.Text,
    modifier: Modifier = Modifier,
    cancelSearchAction: () -> Unit
) {
    // Remembered so the clear icon's click handling keeps the same interaction source across
    // recompositions.
    val holder = remember { MutableInteractionSource() }
    val primary_black =
        colorResource(R.color.primary_black)

    // Bold 17sp text in the shared rounded font family with a 22sp line height, colored
    // primary_black.
    val textStyle =
        TextStyle(
            color = primary_black,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = roundedFontFamily,
            lineHeight = 22.sp
        )

    // The caller's modifier gets fillMaxWidth appended, and RoundedCornerShape(40) rounds each
    // corner by 40 percent of the smaller side. Border and container both use input_bg, focused
    // and unfocused, so the outline blends into the fill and does not change on focus.
    OutlinedTextField(
        value = value,
        onValueChange = { onChange(it) },
        modifier = modifier.fillMaxWidth(),
        readOnly = false,
        textStyle = textStyle,
        placeholder = { Text(text = placeholder) },
        leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
        trailingIcon = {
            // clear button, shown only while there is text to clear
            if (value.isNotEmpty()) {
                // The icon has no content description, and a tap on it shows no ripple because
                // indication is null.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier.clickable(
                        interactionSource = holder,
                        indication = null,
                        onClick = cancelSearchAction
                    )
                )
            }
        },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        shape = RoundedCornerShape(40),
        colors = OutlinedTextFieldDefaults.colors(
            unfocusedBorderColor = colorResource(R.color.input_bg),
            unfocusedContainerColor = colorResource(R.color.input_bg),
            focusedBorderColor = colorResource(R.color.input_bg),
            focusedContainerColor = colorResource(R.color.input_bg)
        )
    )
}

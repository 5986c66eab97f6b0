/*
 * Holds the picker's selected text as observable Compose state. It is empty until drawShimmer
 * writes the center item into it.
 */
package app.ui

import androidx.compose.runtime.mutableStateOf

class TextState {
    val text = mutableStateOf("")
}

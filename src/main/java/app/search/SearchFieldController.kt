package app.search

import android.widget.EditText

/** A search field whose clear button empties the text and then refreshes the field's state. */
interface SearchFieldController {
    val editText: EditText?
    fun refreshState()
}

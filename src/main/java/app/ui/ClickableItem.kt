package app.ui

/** A list row that handles its own tap. */
interface ClickableItem {
    fun onClicked()
}

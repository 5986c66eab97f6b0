package app.analytics

import app.ui.dogbehaviour.ItemSelectionHandler

interface ResultListener {
    /**
     * Delivers a non-null ItemSelectionHandler rather than a plain selected value.
     */
    fun onResult(handler: ItemSelectionHandler)
}

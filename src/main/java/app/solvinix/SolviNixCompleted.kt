package app.solvinix

import galteren.BaseMainActivity

/**
 * The narrative lesson's completion outside the store flavour, which asks for no rating: the
 * lesson screen closes and its course shows again.
 */
fun BaseMainActivity.showSolviNixCompleted(courseId: Int) {
    onBackPressedDispatcher.onBackPressed()
}

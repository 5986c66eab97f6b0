package base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** The host's action bar as a screen shows it: its back arrow, or a close mark in the arrow's place. */
class ToolbarController(private val fragment: Fragment) {
    private val actionBar get() = (fragment.activity as? AppCompatActivity)?.supportActionBar

    fun setHomeVisible(visible: Boolean) {
        actionBar?.setDisplayHomeAsUpEnabled(visible)
    }

    fun setCloseVisible(visible: Boolean) {
        actionBar?.setHomeAsUpIndicator(if (visible) android.R.drawable.ic_menu_close_clear_cancel else 0)
    }
}

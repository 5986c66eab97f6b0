/*
 * Swaps the background of the input box's d view between a selected drawable while focus is held
 * and an inactive drawable once focus is lost, so its look tracks focus.
 */
package app.support.messaging;

import android.view.View;

import com.weldalio.android.R;

import zendesk.classic.messaging.ui.InputBox;

final public class ComposerFocusListener implements View.OnFocusChangeListener {
    public final InputBox inputBox;

    public ComposerFocusListener(InputBox inputBox) {
        this.inputBox = inputBox;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.inputBox.d.setBackgroundResource(R.drawable.zui_background_composer_selected);
        } else {
            this.inputBox.d.setBackgroundResource(R.drawable.zui_background_composer_inactive);
        }
    }
}

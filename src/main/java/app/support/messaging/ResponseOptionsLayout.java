/*
 * Value object holding two visibility values and a bottom margin, applied to a view and up to two
 * optional companion views; equality compares all three fields.
 */
package app.support.messaging;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

final public class ResponseOptionsLayout {
    public final int visibilityFirst;
    public final int bottomMargin;
    public final int visibilitySecond;

    public ResponseOptionsLayout(int visibilityFirst, int bottomMargin, int visibilitySecond) {
        this.visibilityFirst = visibilityFirst;
        this.bottomMargin = bottomMargin;
        this.visibilitySecond = visibilitySecond;
    }

    public final void applyVisibilityAndMargin(@NonNull View view, View it1, View it2) {
        if (it1 != null) { it1.setVisibility(this.visibilityFirst); }
        if (it2 != null) { it2.setVisibility(this.visibilitySecond); }

        ((RecyclerView.LayoutParams)(view.getLayoutParams())).bottomMargin = this.bottomMargin;
        // The margin set just above takes effect only after requestLayout, and that assignment's
        // cast requires the view's layout params to be RecyclerView.LayoutParams.
        view.requestLayout();
    }

    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || ResponseOptionsLayout.class != o.getClass()) return false;

        ResponseOptionsLayout layout = (ResponseOptionsLayout) o;
        if (this.visibilityFirst != layout.visibilityFirst) return false;
        if (this.bottomMargin != layout.bottomMargin) return false;
        return this.visibilitySecond == layout.visibilitySecond;
    }

    public int hashCode() {
        // Leaving visibilitySecond out still agrees with equals, since equal objects share both
        // fields used; e.g. (0, 16, 8) hashes to 0*31+16 = 16.
        return this.visibilityFirst*0x1F+this.bottomMargin;
    }
}

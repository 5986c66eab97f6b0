/*
 * Moves the selection in a video content list to the tapped row. It redraws the previously
 * selected row, resets the tapped video's last position to 0, records the new selection and
 * redraws the tapped row.
 */
package app.adapter;

import android.view.View;

import com.weldalio.android.models.domain.ClosedVideoContentItem;

public final class VideoContentSelectClickListener implements View.OnClickListener {
    public final ContentAdapter2 owner;
    public final ClosedVideoContentItem item;
    public final int position;

    public VideoContentSelectClickListener(ContentAdapter2 contentAdapter2, ClosedVideoContentItem closedVideoContentItem, int i) {
        this.owner = contentAdapter2;
        this.item = closedVideoContentItem;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The old selection must be read before setSelectedPosition overwrites it, and a negative
        // value means nothing is selected. For example, with 2 selected and a tap at 5, rows 2 and
        // 5 are both redrawn; tapping 5 again redraws row 5 twice.
        int selected = owner.getSelectedPosition();
        if (selected >= 0) {
            owner.notifyItemChanged(selected);
        }
        this.item.getVideoContentItem().setLastPosition(0L);
        owner.setSelectedPosition(this.position);
        owner.notifyItemChanged(this.position);
    }
}

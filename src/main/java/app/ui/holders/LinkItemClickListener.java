/*
 * Forwards a click on a link row to the LinkContentHolder's click listener via onLinkClicked,
 * passing the LinkContentItem captured when this listener was made.
 */
package app.ui.holders;

import android.view.View;

import com.weldalio.android.models.domain.LinkContentItem;

public final class LinkItemClickListener implements View.OnClickListener {
    public final LinkContentHolder owner;
    public final LinkContentItem item;

    public LinkItemClickListener(LinkContentHolder linkContentHolder, LinkContentItem linkContentItem) {
        this.owner = linkContentHolder;
        this.item = linkContentItem;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getClickListener().onLinkClicked(this.item);
    }
}

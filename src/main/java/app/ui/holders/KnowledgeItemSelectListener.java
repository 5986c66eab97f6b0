/*
 * Sends the captured knowledge item to the KnowledgeViewHolder's onItemClick function when the
 * view is tapped; the function is read from the holder on each click.
 */
package app.ui.holders;

import android.view.View;

import com.weldalio.android.models.domain.KnowledgeItem;

public final class KnowledgeItemSelectListener implements View.OnClickListener {
    public final KnowledgeViewHolder owner;
    public final KnowledgeItem item;

    public KnowledgeItemSelectListener(KnowledgeViewHolder knowledgeViewHolder, KnowledgeItem knowledgeItem) {
        this.owner = knowledgeViewHolder;
        this.item = knowledgeItem;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getOnItemClick().invoke(this.item);
    }
}

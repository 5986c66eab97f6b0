/*
 * Passes a click on a knowledge entry to the KnowledgeItemViewHolder's onItemClicked function,
 * fetched at click time, along with the item captured in the constructor.
 */
package app.ui.holders;

import android.view.View;

import com.weldalio.android.models.domain.KnowledgeItem;

public final class KnowledgeItemOpenListener implements View.OnClickListener {
    public final KnowledgeItemViewHolder owner;
    public final KnowledgeItem item;

    public KnowledgeItemOpenListener(KnowledgeItemViewHolder knowledgeItemViewHolder, KnowledgeItem knowledgeItem) {
        this.owner = knowledgeItemViewHolder;
        this.item = knowledgeItem;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getOnItemClicked().invoke(this.item);
    }
}

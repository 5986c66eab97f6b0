/*
 * Forwards a tap to the KnowledgeListHolder by invoking its onItemClicked function with the
 * knowledge item stored at construction; the clicked view is not used.
 */
package app.ui.holders;

import android.view.View;

import com.weldalio.android.models.domain.KnowledgeItem;

public final class KnowledgeItemTapListener implements View.OnClickListener {
    public final KnowledgeListHolder owner;
    public final KnowledgeItem item;

    public KnowledgeItemTapListener(KnowledgeListHolder knowledgeListHolder, KnowledgeItem knowledgeItem) {
        this.owner = knowledgeListHolder;
        this.item = knowledgeItem;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getOnItemClicked().invoke(this.item);
    }
}

/*
 * Calls the KnowledgeItemHolder's onItemClicked function, read through its getter at click time,
 * with the knowledge item that was bound when this listener was built.
 */
package app.ui.holders;

import android.view.View;

import com.weldalio.android.models.domain.KnowledgeItem;

public final class KnowledgeItemClickListener implements View.OnClickListener {
    public final KnowledgeItemHolder owner;
    public final KnowledgeItem item;

    public KnowledgeItemClickListener(KnowledgeItemHolder knowledgeItemHolder, KnowledgeItem knowledgeItem) {
        this.owner = knowledgeItemHolder;
        this.item = knowledgeItem;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getOnItemClicked().invoke(this.item);
    }
}

package app.shared.core.presentation.ui.fragment.purchase;

import androidx.lifecycle.Observer;

import app.adapter.CommentPagerAdapter;
import com.weldalio.android.models.domain.Comment;

import java.util.List;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseJFragment;

/** The users' comments fill the comments pager; then the pager is nudged to show there are more. */
public final class CommentsObserver implements Observer<List<Comment>> {
    public final PurchaseJFragment fragment;

    public CommentsObserver(PurchaseJFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Comment> value) {
        fragment.getViewBinding().viewpager.setAdapter(new CommentPagerAdapter(value));
        fragment.purchaseViewModel.startFakeDragAnimation();
    }
}

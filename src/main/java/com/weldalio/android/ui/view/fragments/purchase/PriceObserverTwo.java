package com.weldalio.android.ui.view.fragments.purchase;

import androidx.lifecycle.Observer;
import java.util.List;

import app.adapter.CommentPagerAdapter;
import com.weldalio.android.models.domain.Comment;
import com.weldalio.android.presentation.view.fragments.purchase.PurchaseIFragment;

/** The users' comments fill the comments pager; then the pager is nudged to show there are more. */
public final class PriceObserverTwo implements Observer<List<Comment>> {
    public final PurchaseIFragment fragment;

    public PriceObserverTwo(PurchaseIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Comment> value) {
        fragment.getViewBinding().viewpager.setAdapter(new CommentPagerAdapter(value));
        fragment.viewModel.startFakeDragAnimation();
    }
}

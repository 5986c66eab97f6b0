package app.ui.dogbehaviour;

import android.view.View;


import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorContentFragment;

public final class HideViewClickListener implements View.OnClickListener {

    public final DogBehaviorContentFragment fragment;

    public HideViewClickListener(DogBehaviorContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 8 is View.GONE: the footer is hidden and takes no space in the layout.
        fragment.getViewBinding().footer.getRoot().setVisibility(8);
    }
}

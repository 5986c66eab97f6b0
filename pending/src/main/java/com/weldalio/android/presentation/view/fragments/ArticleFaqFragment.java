/*
 * Shows FAQ article entries in the fragment's recycler view and gives the adapter two callbacks:
 * one opens support chat, the other handles product rows. The row callback saves the list's scroll
 * state into the view model before acting. showArticles reads that state back when it rebuilds the
 * list, so returning to the screen keeps the position. A row tap logs an analytics event and
 * navigates to the product list when a connection exists, and otherwise shows the inline
 * connection error view.
 */
package com.weldalio.android.presentation.view.fragments;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.client.shared.presentation.ui.adapter.ArticleFaqAdapter;
import app.client.shared.presentation.ui.fragment.ProductsNavigationAction;

import com.weldalio.android.R;
import com.weldalio.android.models.domain.ArticleString;
import com.weldalio.android.presentation.viewmodel.ArticleViewModel;

import java.util.Collections;
import java.util.List;

import l.Pair;
import l.Unit;
import l.q.MapsKt;
import l.v.b.Function0;
import l.v.b.Function1;
import l.v.c.Intrinsics;
import l.v.c.Lambda;

import zendesk.support.request.RequestActivity;
import zendesk.support.requestlist.RequestListActivity;

public final class ArticleFaqFragment extends ArticleFragment {

    @Override
    @SuppressWarnings("ConstantConditions")
    public void showArticles(List<ArticleString> data) {
        Intrinsics.e(data, "data");
        final RecyclerView recyclerView = getViewBinding().recyclerView;
        // A new layout manager is made on every call, so the saved state must be applied after
        // this line, not before it.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Restoring before the adapter is set is allowed, because the layout manager keeps the
        // pending state until its next layout pass.
        if (getViewModel().savedListState != null) {
            getViewBinding().recyclerView.getLayoutManager().onRestoreInstanceState(getViewModel().savedListState);
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new ArticleFaqAdapter(getArgs().articleContent, new ChatActionHandler(), data, new ProductRowClickHandler()));
    }

    final class ChatActionHandler extends Lambda implements Function0 {
        ChatActionHandler() {
            super(0);
        }

        public Object invoke() {
            final ArticleFaqFragment fragment = ArticleFaqFragment.this;
            ArticleFaqFragment.this
                    .getAnalytics()
                    .logEvent("click_trainerChat", Collections.singletonMap("source", "FAQ_paid_article"));
            // With existing requests only the request list opens; otherwise the list is started
            // and then the new-request screen is started after it.
            if (getUserPreferences().hasSupportRequests()) {
                RequestListActivity.builder().show(fragment.requireContext());
            } else {
                RequestListActivity.builder().show(fragment.requireContext());
                RequestActivity.builder().show(fragment.requireContext());
            }
            return Unit.a;
        }
    }

    final class ProductRowClickHandler extends Lambda implements Function1 {
        ProductRowClickHandler() {
            super(1);
        }

        @SuppressWarnings("ConstantConditions")
        public Object invoke(Object item) {
            String typeOfProduct = (String) item;
            Intrinsics.e(typeOfProduct, "it");
            final ArticleFaqFragment self = ArticleFaqFragment.this;
            ArticleViewModel model = self.getViewModel();
            // The position is saved before the connectivity check, so it is kept even when the tap
            // ends in the offline error.
            Parcelable listState = self.getViewBinding().recyclerView.getLayoutManager().onSaveInstanceState();
            Intrinsics.c(listState);
            model.savedListState = listState;
            if (self.connectionUtils.isConnected()) {
                // Hides an error view left visible by an earlier offline tap.
                self.getViewBinding().connectionError.root.setVisibility(View.GONE);
                self
                        .getAnalytics()
                        .logEvent("click_productsRow", MapsKt.s(new Pair("source", "puppyFAQ_checkList"), new Pair<>("topic", typeOfProduct)));
                self.navigate(new ProductsNavigationAction(g.b0.a.t(typeOfProduct), self.getArgs().isPaid), Boolean.TRUE);
            } else {
                self.getViewBinding().connectionError.errorText.setText(self.getString(R.string.recommended_connection_error));
                self.getViewBinding().connectionError.root.setVisibility(View.VISIBLE);
            }
            return Unit.a;
        }
    }
}

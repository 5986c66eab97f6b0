/*
 * Shows one article as a list and sends a tapped product topic to a products screen, but only when
 * the device is online. onViewCreated sets the header from the navigation arguments, gets an
 * ArticleViewModel from the fragment's ViewModelStore, and observes its articles and close event
 * for as long as the view lives. showArticles then fills the RecyclerView. The view model also
 * keeps the list's layout state: the click handler saves it just before navigating, and
 * showArticles restores it the next time it fills the list. inject must run before any product
 * click, since the click handler reads connectionUtils.
 */
package com.weldalio.android.presentation.view.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.core.data.di.modules.NetworkComponent;
import app.shared.core.data.factory.ViewModelFactory;
import app.shared.core.data.network.ConnectionUtils;
import app.shared.core.databinding.ArticleBinding;
import app.shared.core.databinding.InternetErrorBinding;
import app.shared.core.ui.screens.adapters.ArticleAdapter;
import app.shared.core.ui.screens.fragments.ArticleArguments;
import app.shared.core.ui.screens.fragments.ArticleBackClickListener;
import app.shared.core.ui.screens.fragments.ArticleCancelClickListener;
import app.shared.core.ui.screens.fragments.ArticleCloseObserver;
import app.shared.core.ui.screens.fragments.ArticleListObserver;
import app.shared.core.ui.screens.fragments.ArticleRetryClickListener;
import app.shared.core.ui.screens.fragments.ArticleViewModelCreator;
import app.shared.core.ui.screens.fragments.ArticleViewModelOptions;
import app.shared.core.ui.screens.fragments.BaseFragment;
import app.shared.core.ui.screens.fragments.ProductsNavigationAction;

import com.weldalio.android.R;
import com.weldalio.android.models.domain.ArticleString;
import com.weldalio.android.models.domain.RecommendedProductType;
import com.weldalio.android.presentation.viewmodel.ArticleViewModel;

import g.b0.a;
import g.p.KeyedFactory;
import g.p.OnRequeryFactory;
import g.p.ViewModel;
import g.p.ViewModelStore;
import g.t.NavArgsLazy;

import h.a.a.d;

import java.util.List;
import java.util.Objects;

import l.Pair;
import l.Unit;
import l.q.MapsKt;
import l.v.b.Function0;
import l.v.b.Function1;
import l.v.c.Intrinsics;
import l.v.c.Lambda;
import l.v.c.PropertyReference1Impl;
import l.v.c.Reflection;
import l.y.KProperty;

public class ArticleFragment extends BaseFragment {
    /**
     * Every getViewBinding call passes slot 1 of this array to viewBindingProperty as the property
     * key.
     */
    public static final KProperty<Object>[] DELEGATED_PROPERTIES;
    /**
     * Assigned in onViewCreated and read through getViewModel, which fails while this is still
     * null.
     */
    public ArticleViewModel viewModel;
    /**
     * Injected in inject; the product click handler fails if this is still null when a row is
     * clicked.
     */
    public ConnectionUtils connectionUtils;
    /**
     * Resolved on the first getArgs call from the Bundle that ArgumentsProducer returns, so a
     * fragment created without arguments fails at that point with IllegalStateException.
     */
    public final NavArgsLazy argsLazy = new NavArgsLazy<>(Reflection.a(ArticleArguments.class), new ArgumentsProducer(this));
    /**
     * Built with BindingFactory, which binds the fragment's current root view, so getViewBinding
     * only works while a view exists.
     */
    public final d viewBindingProperty = a.R(this, new BindingFactory());

    static {
        // Only the view binding property (index 1) is registered.
        KProperty[] properties = new KProperty[2];
        // The reference names the viewBinding property and its getter signature; getViewBinding
        // passes it along with this fragment.
        PropertyReference1Impl viewBindingReference = new PropertyReference1Impl(Reflection.a(ArticleFragment.class), "viewBinding",
                "getViewBinding()Lcom/weldalio/android/databinding/ArticleFragmentBinding;");
        Objects.requireNonNull(Reflection.a);
        properties[1] = viewBindingReference;
        DELEGATED_PROPERTIES = properties;
    }

    @Override
    public void inject() {
        super.inject();
        NetworkComponent component = getComponent(NetworkComponent.class);
        Intrinsics.c(component);
        ConnectionUtils utils = component.getConnectionUtils();
        Intrinsics.e(utils, "<set-?>");
        // Stored for the click handler in showArticles, which reads it on every product click.
        connectionUtils = utils;
    }

    /**
     * Called with each article list. A new LinearLayoutManager is set every time, so a kept scroll
     * position has to come from the view model's saved state, not from the old manager.
     */
    public void showArticles(List<ArticleString> data) {
        Intrinsics.e(data, "data");
        RecyclerView recyclerArticle = getViewBinding().article;
        recyclerArticle.setLayoutManager(new LinearLayoutManager(recyclerArticle.getContext()));
        // Restores only when a state was saved, which happens in the click handler right before
        // navigating away; the first fill leaves the list at its top.
        if (getViewModel().savedListState != null) {
            RecyclerView.LayoutManager layoutManager = getViewBinding().article.getLayoutManager();
            Intrinsics.c(layoutManager);
            layoutManager.onRestoreInstanceState(getViewModel().savedListState);
        }
        recyclerArticle.setHasFixedSize(true);
        // ArticleAdapter invokes this with the topic string of the tapped row; it always returns
        // Unit.
        final class ProductClickHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                String topic = (String) value;
                Intrinsics.e(topic, "it");
                ArticleViewModel model = ArticleFragment.this.getViewModel();
                RecyclerView.LayoutManager layoutManager = ArticleFragment.this.getViewBinding().article.getLayoutManager();
                Intrinsics.c(layoutManager);
                // The state is saved before the connectivity check, so the latest position is kept
                // whether or not navigation happens.
                Parcelable listState = layoutManager.F0();
                Intrinsics.c(listState);
                Intrinsics.e(listState, "newState");
                model.savedListState = listState;
                ConnectionUtils utils = ArticleFragment.this.connectionUtils;
                if (utils == null) {
                    Intrinsics.l("connectionUtils");
                    throw null;
                }
                // Online: hide the error banner, log the click with a fixed source and the topic,
                // then navigate. Offline: show the banner with the connection error text and stay
                // on this screen; the banner's retry button is wired in onViewCreated.
                if (utils.isConnected()) {
                    ArticleFragment.this.getViewBinding().internetError.root.setVisibility(View.GONE);
                    ArticleFragment.this.getTracker()
                            .logEvent("click_productsRow",
                            MapsKt.s(new Pair<>("source", "puppyFAQ_checkList"), new Pair<>("topic", topic)));
                    BaseFragment fragment = ArticleFragment.this;
                    // The topic goes through a.t to give the RecommendedProductType; together with
                    // the paid flag from the navigation arguments it forms the
                    // ProductsNavigationAction.
                    RecommendedProductType type = a.t(topic);
                    boolean paid = ArticleFragment.this.getArgs().paid;
                    Intrinsics.e(type, "typeOfProduct");
                    fragment.navigate(new ProductsNavigationAction(type, paid), Boolean.TRUE);
                } else {
                    ArticleFragment.this.getViewBinding().internetError.title
                            .setText(ArticleFragment.this.getString(R.string.recommended_connection_error));
                    ArticleFragment.this.getViewBinding().internetError.root.setVisibility(View.VISIBLE);
                }
                return Unit.a;
            }

            public ProductClickHandler() {
                super(1);
            }
        }
        // The adapter gets the problem item from the arguments along with the rows, and every row
        // click reaches ProductClickHandler.
        recyclerArticle.setAdapter(new ArticleAdapter(getArgs().problemItem, data, new ProductClickHandler()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ArticleBinding binding = getViewBinding();
        // A null subtitle selects the back-arrow header with the problem title shown; any non-null
        // subtitle selects the cancel icon and hides the title.
        if (getArgs().problemItem.subtitle == null) {
            binding.ivBack.setVisibility(View.VISIBLE);
            binding.title.setVisibility(View.VISIBLE);
            binding.ivCancel.setVisibility(View.GONE);
            binding.title.setText(getArgs().problemItem.title);
        } else {
            binding.ivBack.setVisibility(View.GONE);
            binding.title.setVisibility(View.GONE);
            binding.ivCancel.setVisibility(View.VISIBLE);
        }
        // This factory is used only when the store holds no ArticleViewModel under the key built
        // below.
        ViewModelFactory factory = new ViewModelFactory<>(new ArticleViewModelCreator(this), ArticleViewModelOptions.INSTANCE);
        // Same lookup as ViewModelProvider(this, factory).get(ArticleViewModel.class)
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = ArticleViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ArticleViewModel> modelClass = ArticleViewModel.class;
        // The key depends only on the class name, so each ViewModelStore keeps one
        // ArticleViewModel. That instance is reused when the view is recreated, which keeps
        // savedListState.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel storedModel = viewModelStore.a.get(key);
        if (modelClass.isInstance(storedModel)) {
            if ((Object) factory instanceof OnRequeryFactory) {
                ((OnRequeryFactory) (Object) factory).onRequery(storedModel);
            }
        } else {
            // With no matching instance, create one, passing the key when the factory supports
            // keyed creation, store it, and clear any different object that held the key.
            storedModel = (Object) factory instanceof KeyedFactory ? ((KeyedFactory) (Object) factory).create(key, ArticleViewModel.class)
                    : factory.create(ArticleViewModel.class);
            ViewModel oldModel = viewModelStore.a.put(key, storedModel);
            if (oldModel != null) {
                oldModel.onCleared();
            }
        }
        Intrinsics.d(storedModel, "ViewModelProvider(this, factory).get(\n            ArticleViewModel::class.java\n        )");
        ArticleViewModel model = (ArticleViewModel) storedModel;
        Intrinsics.e(model, "<set-?>");
        // Must be set before the observers below, which go through getViewModel.
        viewModel = model;
        // The observers use the view lifecycle owner, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        getViewModel().articles.observe(getViewLifecycleOwner(), new ArticleListObserver(this));
        getViewModel().closeEvent.observe(getViewLifecycleOwner(), new ArticleCloseObserver(this));
        ArticleBinding clickBinding = getViewBinding();
        clickBinding.ivCancel.setOnClickListener(new ArticleCancelClickListener(this));
        clickBinding.ivBack.setOnClickListener(new ArticleBackClickListener(this));
        getViewBinding().internetError.btnRepeat.setOnClickListener(new ArticleRetryClickListener(this));
    }

    public ArticleFragment() {
        super(R.layout.article_fragment);
    }

    public final ArticleArguments getArgs() {
        return (ArticleArguments) argsLazy.getValue();
    }

    public final ArticleBinding getViewBinding() {
        return (ArticleBinding) viewBindingProperty.a(this, DELEGATED_PROPERTIES[1]);
    }

    /**
     * Throws until onViewCreated has assigned the view model, so any caller before that point
     * fails.
     */
    public final ArticleViewModel getViewModel() {
        ArticleViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.l("viewModel");
            throw null;
        }
        return model;
    }

    /**
     * Supplies the arguments Bundle to argsLazy; a missing Bundle raises an IllegalStateException
     * that names the fragment.
     */
    public static final class ArgumentsProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            Bundle arguments = fragment.getArguments();
            if (arguments == null) {
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            }
            return arguments;
        }

        public ArgumentsProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Builds ArticleBinding from the fragment's root view, which requireView demands to exist.
     */
    public static final class BindingFactory extends Lambda implements Function1 {
        @Override
        public Object invoke(Object value) {
            Fragment fragment = (Fragment) value;
            Intrinsics.e(fragment, "fragment");
            View view = fragment.requireView();
            // id always holds the view currently being looked up, so when a lookup returns null
            // the exception below names that view. For example, if ivBack is missing, the message
            // ends with the resource name of R.id.ivBack.
            int id = R.id.article;
            RecyclerView article = (RecyclerView) view.findViewById(R.id.article);
            if (article != null) {
                id = R.id.internetError;
                View internetErrorView = view.findViewById(R.id.internetError);
                if (internetErrorView != null) {
                    InternetErrorBinding internetError = InternetErrorBinding.bind(internetErrorView);
                    id = R.id.ivBack;
                    ImageView ivBack = (ImageView) view.findViewById(R.id.ivBack);
                    if (ivBack != null) {
                        id = R.id.ivCancel;
                        ImageView ivCancel = (ImageView) view.findViewById(R.id.ivCancel);
                        if (ivCancel != null) {
                            id = R.id.title;
                            TextView title = (TextView) view.findViewById(R.id.title);
                            if (title != null) {
                                // The root is cast to ConstraintLayout, so the layout's root must
                                // be one.
                                return new ArticleBinding((ConstraintLayout) view, article, internetError, ivBack, ivCancel, title);
                            }
                        }
                    }
                }
            }
            // Reached only when one of the required views is missing.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public BindingFactory() {
            super(1);
        }
    }
}

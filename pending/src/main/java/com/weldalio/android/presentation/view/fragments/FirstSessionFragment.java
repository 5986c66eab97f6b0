/*
 * Shows a screen after a lesson is completed. It loops a short remote video, reports analytics,
 * sets up a review manager, and shows either a gift card or a referral card based on stored
 * preferences. The player exists only while the fragment is resumed: onResume builds it, and
 * onPause or onStop releases it. onResume and onViewCreated both read connectionUtils, so
 * injectDependencies must run before them. Views are reached through getViewBinding, which builds
 * the binding from the root view with BindingFactory, and getArgs reads the navigation arguments
 * through ArgumentsProducer.
 */
package com.weldalio.android.presentation.view.fragments;

import base.BaseFragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import b.g.a.g.a.f.c;

import com.weldalio.android.R;
import com.weldalio.android.core.di.component.AppComponent;
import com.weldalio.android.core.network.ConnectionUtils;
import com.weldalio.android.databinding.FirstSessionFragmentBinding;
import com.weldalio.android.databinding.GiftCardBinding;
import com.weldalio.android.databinding.ReferralCardBinding;
import com.weldalio.android.utils.ViewUtils;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.play.core.review.ReviewInfo;

import g.t.f_2;

import h.a.a.d;

import java.util.Objects;

import l.v.c.k_2;
import l.v.c.q;
import l.v.c.w;
import l.y.h_2;

public final class FirstSessionFragment extends BaseFragment {
    // Properties backing the delegated view binding lookup
    public static final h_2<Object>[] delegatedProperties;
    /**
     * Non-null only from onResume until the next onPause or onStop, which release it and set it to
     * null, so every resume after a pause gets a freshly built player.
     */
    public SimpleExoPlayer player;
    /**
     * Assigned in injectDependencies; onResume and onViewCreated dereference it, so injection has
     * to happen before either runs.
     */
    public ConnectionUtils connectionUtils;
    public c reviewManager;
    public ReviewInfo reviewInfo;
    /**
     * Parsed into the Uri that onResume feeds to the progressive media source on every player
     * rebuild.
     */
    public final String gifLink;
    /**
     * Resolved by getViewBinding against delegatedProperties[0]; the binding is built by
     * BindingFactory on lookup, after the view exists.
     */
    public final d viewBinding;
    /**
     * Holds the navigation arguments, read through ArgumentsProducer when getArgs is first used.
     */
    public final f_2 args;

    static {
        // Two slots are allocated, and only slot 0 is filled; that is the slot getViewBinding
        // passes to the delegate.
        h_2[] properties = new h_2[2];
        q property = new q(w.a(FirstSessionFragment.class), "viewBinding",
                "getViewBinding()Lcom/weldalio/android/databinding/FirstSessionFragmentBinding;");
        Objects.requireNonNull(w.a);
        properties[0] = property;
        delegatedProperties = properties;
    }

    public FirstSessionFragment() {
        super(R.layout.first_session_fragment);
        gifLink = "https://cdn.videohost.example/gifFiles/first_session.mp4";
        // BindingFactory is handed over rather than run here, because the view does not exist yet
        // while the constructor runs.
        viewBinding = g.b0.a.R(this, new BindingFactory());
        args = new f_2<>(w.a(FirstSessionFragmentArgs.class), new ArgumentsProducer(this));
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        AppComponent appComponent = getAppComponent(AppComponent.class);
        connectionUtils = appComponent.connectionUtils();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check makes a second onResume without an intervening pause keep the current
        // player instead of building another.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(requireContext(), new DefaultRenderersFactory(requireContext())).build();
            getViewBinding().videoView.setPlayer(player);

            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(requireContext(), "Exo2");
            Uri uri = Uri.parse(gifLink);
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            // Prepared unconditionally, but playback starts only if the device is connected at
            // this moment; offline, the player stays paused at position 0.
            player.prepare(mediaSource);
            player.setPlayWhenReady(connectionUtils.isConnected());
            // Seeking to window 0, position 0 makes every rebuilt player start from the beginning
            // of the clip.
            player.seekTo(0, 0L);
            player.setRepeatMode(Player.REPEAT_MODE_ALL);

            // Made visible on each rebuild; FirstSessionPlayerListener, added below, receives this
            // player's events from then on.
            getViewBinding().loading.setVisibility(View.VISIBLE);

            player.addListener(new FirstSessionPlayerListener(this));
        }
        // Clears the flag before reporting, so the invite event is sent once per time the flag is
        // set, however many resumes follow.
        if (getPreferenceManager().isNeedToSendInvite()) {
            getPreferenceManager().setNeedToSendInvite(false);
            getAnalyticsTracker().reportEvent("click_referral_invite_sent");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Creates the manager from the context and keeps it in reviewManager so it can be used
        // later.
        c manager = b.g.a.f.a.q(requireContext());
        reviewManager = manager;
        // Passes the fragment into FirstSessionReviewFlowListener, which is registered on the
        // object the manager returns.
        manager.b().b(new FirstSessionReviewFlowListener(this));
        // The course parameter is the theme name that ViewUtils derives from the day argument, so
        // the arguments bundle has to be present here.
        getAnalyticsTracker().reportScreenEvent("screen_1LessonCompleted",
                b.l.c.a.P(new l.h_2<>("course", ViewUtils.getThemeName(getArgs().day))));
        // Connectivity is checked once, at view creation; this code does not refresh the error
        // view afterwards.
        getViewBinding().errorView.setVisibility(connectionUtils.isConnected() ? View.GONE : View.VISIBLE);
        getViewBinding().ivClose.setOnClickListener(new FirstSessionCloseClickListener(this));
        getViewBinding().btnRate.setOnClickListener(new FirstSessionRateClickListener(this));
        getViewBinding().giftCard.btnOne.setOnClickListener(new FirstSessionGiftClickListener(this));
        getViewBinding().referralCard.btnPlay.setOnClickListener(new FirstSessionReferralClickListener(this));
        getViewBinding().referralCard.containerReferral.setOnClickListener(new FirstSessionReferralCardClickListener(this));
        // The two conditions are exact opposites, so exactly one card is visible. For example,
        // coupled false and paid true hides the gift card and shows the referral card, and
        // false/false shows only the gift card.
        getViewBinding().giftCard.loGift.setVisibility(
                !getPreferenceManager().isCoupled() && !getPreferenceManager().hasPaid() ? View.VISIBLE : View.GONE);
        getViewBinding().referralCard.containerReferral.setVisibility(
                getPreferenceManager().isCoupled() || getPreferenceManager().hasPaid() ? View.VISIBLE : View.GONE);
    }

    public final FirstSessionFragmentArgs getArgs() {
        return (FirstSessionFragmentArgs) args.getValue();
    }

    public final FirstSessionFragmentBinding getViewBinding() {
        // Passes this fragment and the property from slot 0; the delegate supplies the
        // FirstSessionFragmentBinding.
        return (FirstSessionFragmentBinding) viewBinding.a(this, delegatedProperties[0]);
    }

    // Supplies the fragment arguments to the navigation args holder
    public static final class ArgumentsProducer extends k_2 implements l.v.b.a {
        public final Fragment fragment;

        public ArgumentsProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            // A fragment with no arguments bundle fails here, so navigation must always supply one
            // for getArgs to work.
            Bundle arguments = fragment.getArguments();
            if (arguments == null) {
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            }
            return arguments;
        }
    }

    // Binds the fragment's root view to its view binding
    public static final class BindingFactory extends k_2 implements l.v.b.l_2 {
        public BindingFactory() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            Fragment fragment = (Fragment) o;
            // requireView throws IllegalStateException when there is no view, so bindings can only
            // be built between view creation and view destruction.
            View view = fragment.requireView();
            // id is updated before each lookup, so on failure it still holds the first view that
            // was not found.
            int id = R.id.btnRate;
            Button btnRate = (Button) view.findViewById(R.id.btnRate);
            if (btnRate != null) {
                id = R.id.cvVideoView;
                CardView cvVideoView = (CardView) view.findViewById(R.id.cvVideoView);
                if (cvVideoView != null) {
                    id = R.id.divider1;
                    View divider1 = view.findViewById(R.id.divider1);
                    if (divider1 != null) {
                        id = R.id.divider2;
                        View divider2 = view.findViewById(R.id.divider2);
                        if (divider2 != null) {
                            id = R.id.errorView;
                            View errorView = view.findViewById(R.id.errorView);
                            if (errorView != null) {
                                id = R.id.giftCard;
                                View giftCardView = view.findViewById(R.id.giftCard);
                                if (giftCardView != null) {
                                    // The included gift card layout gets its own binding, so its
                                    // children are accessed through giftCard.
                                    GiftCardBinding giftCard = GiftCardBinding.bind(giftCardView);
                                    id = R.id.ivClose;
                                    ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
                                    if (ivClose != null) {
                                        id = R.id.ivImage;
                                        ImageView ivImage = (ImageView) view.findViewById(R.id.ivImage);
                                        if (ivImage != null) {
                                            id = R.id.loading;
                                            ProgressBar loading = (ProgressBar) view.findViewById(R.id.loading);
                                            if (loading != null) {
                                                id = R.id.ratingBar;
                                                RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
                                                if (ratingBar != null) {
                                                    id = R.id.ratingContainer;
                                                    LinearLayout ratingContainer = (LinearLayout) view.findViewById(R.id.ratingContainer);
                                                    if (ratingContainer != null) {
                                                        id = R.id.referralCard;
                                                        View referralCardView = view.findViewById(R.id.referralCard);
                                                        if (referralCardView != null) {
                                                            ReferralCardBinding referralCard = ReferralCardBinding.bind(referralCardView);
                                                            // The root view is cast directly, and the same
                                                            // instance is passed as both the root and the scroll
                                                            // view of the binding.
                                                            NestedScrollView scrollView = (NestedScrollView) view;
                                                            id = R.id.tvRate;
                                                            TextView tvRate = (TextView) view.findViewById(R.id.tvRate);
                                                            if (tvRate != null) {
                                                                id = R.id.tvTanks;
                                                                TextView tvTanks = (TextView) view.findViewById(R.id.tvTanks);
                                                                if (tvTanks != null) {
                                                                    id = R.id.tvTitle;
                                                                    TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                                                                    if (tvTitle != null) {
                                                                        id = R.id.videoView;
                                                                        PlayerView videoView = (PlayerView) view.findViewById(R.id.videoView);
                                                                        if (videoView != null) {
                                                                            return new FirstSessionFragmentBinding(scrollView, btnRate, cvVideoView, divider1,
                                                                                    divider2, errorView, giftCard, ivClose, ivImage, loading,
                                                                                    ratingBar, ratingContainer, referralCard, scrollView, tvRate, tvTanks,
                                                                                    tvTitle, videoView);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returns null. For example, if ivClose is absent, id is
            // R.id.ivClose and the message names that resource.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}

/*
 * Turns the fragment's root view into a PurchaseDeeplinkFragmentBinding by looking up 44 child
 * views by id in a fixed order. Each lookup sits inside the null check of the one before, so the
 * constructor is reached only when every view was found. The first null result drops out of all
 * the blocks to the throw at the end. The mutable id holds the id last tried, which lets the
 * message name the view that failed. The fragment's viewBinding delegate calls invoke with the
 * fragment, and the fragment then reads the returned fields.
 */
package com.weldalio.android.presentation.view.fragments.paywall

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.weldalio.android.R
import com.weldalio.android.core.customview.WrapContentHeightViewPager
import com.google.android.material.card.MaterialCardView
import com.weldalio.android.databinding.PurchaseDeeplinkFragmentBinding

// Binds the fragment's views; reports the first required view that is missing.
class ViewBinder : (Fragment) -> PurchaseDeeplinkFragmentBinding {
    /**
     * requireView throws IllegalStateException when the fragment has no view, so this must run
     * while the view exists. findChildViewById searches only beneath the root and returns null
     * when the root is not a ViewGroup. Otherwise it returns the first match that findViewById
     * finds across the root's children in order, so a duplicate id resolves to the earliest child
     * subtree and the root's own id never matches. Each type argument becomes a cast, so a view of
     * another class under a required id throws ClassCastException instead of reaching the
     * missing-view message.
     */
    override fun invoke(fragment: Fragment): PurchaseDeeplinkFragmentBinding {
        val view = fragment.requireView()
        // Set before each lookup and never reset, so after a null result it still names that view.
        // If the root is not a ViewGroup, this first lookup already fails, and the message names
        // animation_container.
        var id = R.id.animation_container
        val animation_container = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (animation_container != null) {
            // If both btnContinue and viewpager were absent, only btnContinue would be reported,
            // since the checks run in this order and stop at the first null. The fragment gives
            // this button a pulse effect and sends its clicks to onContinueClicked.
            id = R.id.btnContinue
            val btnContinue = ViewBindings.findChildViewById<Button>(view, id)
            if (btnContinue != null) {
                id = R.id.center_image
                val center_image = ViewBindings.findChildViewById<ImageView>(view, id)
                if (center_image != null) {
                    // Any TextView or subclass passes this cast. setupViews only makes it visible.
                    id = R.id.crossPrice
                    val crossPrice = ViewBindings.findChildViewById<TextView>(view, id)
                    if (crossPrice != null) {
                        // The three cards must be MaterialCardView. The fragment attaches a click
                        // listener to each and copies the view model's centerSelected flag onto
                        // cvCenter.isSelected.
                        id = R.id.cvCenter
                        val cvCenter = ViewBindings.findChildViewById<MaterialCardView>(view, id)
                        if (cvCenter != null) {
                            id = R.id.cvLeft
                            val cvLeft = ViewBindings.findChildViewById<MaterialCardView>(view, id)
                            if (cvLeft != null) {
                                id = R.id.cvRight
                                val cvRight = ViewBindings.findChildViewById<MaterialCardView>(view, id)
                                if (cvRight != null) {
                                    id = R.id.dataContainer
                                    val dataContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                                    if (dataContainer != null) {
                                        // setupViews shows this FrameLayout and hides
                                        // discountRight. discountCenterText receives the
                                        // save_80_heart text.
                                        id = R.id.discountCenter
                                        val discountCenter = ViewBindings.findChildViewById<FrameLayout>(view, id)
                                        if (discountCenter != null) {
                                            id = R.id.discountCenterText
                                            val discountCenterText = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (discountCenterText != null) {
                                                id = R.id.discountRight
                                                val discountRight = ViewBindings.findChildViewById<FrameLayout>(view, id)
                                                if (discountRight != null) {
                                                    id = R.id.durationCenter
                                                    val durationCenter = ViewBindings.findChildViewById<TextView>(view, id)
                                                    if (durationCenter != null) {
                                                        // setupViews writes "1" here as the left card's
                                                        // default duration.
                                                        id = R.id.durationLeft
                                                        val durationLeft = ViewBindings.findChildViewById<TextView>(view, id)
                                                        if (durationLeft != null) {
                                                            // Receives the spannable "1 " plus description from
                                                            // setupViews, so it must keep styled text, which a
                                                            // TextView does.
                                                            id = R.id.durationRight
                                                            val durationRight = ViewBindings.findChildViewById<TextView>(view, id)
                                                            if (durationRight != null) {
                                                                // Made visible by setupViews for the center card's
                                                                // trial.
                                                                id = R.id.durationTrial
                                                                val durationTrial = ViewBindings.findChildViewById<TextView>(view, id)
                                                                if (durationTrial != null) {
                                                                    id = R.id.helper
                                                                    // Looked up as a plain View, so a view of any class
                                                                    // under this id passes the cast.
                                                                    val helper = ViewBindings.findChildViewById<View>(view, id)
                                                                    if (helper != null) {
                                                                        // Its visibility follows closeVisible, and its click
                                                                        // goes to onCloseClicked.
                                                                        id = R.id.ivClose
                                                                        val ivClose = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                        if (ivClose != null) {
                                                                            // setupViews hides this image.
                                                                            id = R.id.ivDiscount
                                                                            val ivDiscount = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                            if (ivDiscount != null) {
                                                                                id = R.id.join_millio
                                                                                val join_millio = ViewBindings.findChildViewById<TextView>(view, id)
                                                                                if (join_millio != null) {
                                                                                    // The four side images must be ImageView because
                                                                                    // animateTranslationX takes one. The left ones slide
                                                                                    // by negative offsets.
                                                                                    id = R.id.left_medium_image
                                                                                    val left_medium_image = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                                    if (left_medium_image != null) {
                                                                                        // Slides by -smallOffset, which is -129 px when
                                                                                        // size_143 and size_117 resolve to 143 and 117 px.
                                                                                        id = R.id.left_small_image
                                                                                        val left_small_image = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                                        if (left_small_image != null) {
                                                                                            id = R.id.llPrivacy
                                                                                            // LinearLayoutCompat extends ViewGroup, not
                                                                                            // LinearLayout, so a plain LinearLayout under this
                                                                                            // id would fail the cast.
                                                                                            val llPrivacy = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id)
                                                                                            if (llPrivacy != null) {
                                                                                                // The monthsCount observer rewrites both monthCenter
                                                                                                // and monthRight, and setupViews also sets
                                                                                                // monthCenter's padding.
                                                                                                id = R.id.monthCenter
                                                                                                val monthCenter = ViewBindings.findChildViewById<TextView>(view, id)
                                                                                                if (monthCenter != null) {
                                                                                                    // setupViews fills it with the singular month
                                                                                                    // plural, quantity 1.
                                                                                                    id = R.id.monthLeft
                                                                                                    val monthLeft = ViewBindings.findChildViewById<TextView>(view, id)
                                                                                                    if (monthLeft != null) {
                                                                                                        id = R.id.monthRight
                                                                                                        val monthRight = ViewBindings.findChildViewById<TextView>(view, id)
                                                                                                        if (monthRight != null) {
                                                                                                            id = R.id.periodCenter
                                                                                                            val periodCenter = ViewBindings.findChildViewById<TextView>(view, id)
                                                                                                            if (periodCenter != null) {
                                                                                                                id = R.id.periodLeft
                                                                                                                val periodLeft = ViewBindings.findChildViewById<TextView>(view, id)
                                                                                                                if (periodLeft != null) {
                                                                                                                    // setupViews sets its year price and horizontal
                                                                                                                    // padding only.
                                                                                                                    id = R.id.periodRight
                                                                                                                    val periodRight = ViewBindings.findChildViewById<TextView>(view, id)
                                                                                                                    if (periodRight != null) {
                                                                                                                        // The three per-month price fields start from
                                                                                                                        // defaults in setupViews. The leftMonthPrice,
                                                                                                                        // centerMonthPrice and rightMonthPrice observers
                                                                                                                        // then overwrite them through the month_price
                                                                                                                        // format.
                                                                                                                        id = R.id.pricePerMonthCenter
                                                                                                                        val pricePerMonthCenter = ViewBindings.findChildViewById<TextView>(view, id)
                                                                                                                        if (pricePerMonthCenter != null) {
                                                                                                                            id = R.id.pricePerMonthLeft
                                                                                                                            val pricePerMonthLeft = ViewBindings.findChildViewById<TextView>(view, id)
                                                                                                                            if (pricePerMonthLeft != null) {
                                                                                                                                id = R.id.pricePerMonthRight
                                                                                                                                val pricePerMonthRight = ViewBindings.findChildViewById<TextView>(view, id)
                                                                                                                                if (pricePerMonthRight != null) {
                                                                                                                                    // setupViews makes it visible and sets the
                                                                                                                                    // purchase_h_descr_1 text.
                                                                                                                                    id = R.id.purchaseRightDescr
                                                                                                                                    val purchaseRightDescr = ViewBindings.findChildViewById<TextView>(view, id)
                                                                                                                                    if (purchaseRightDescr != null) {
                                                                                                                                        id = R.id.purchaseScroll
                                                                                                                                        // NestedScrollView does not extend ScrollView, so it
                                                                                                                                        // would not pass this cast.
                                                                                                                                        val purchaseScroll = ViewBindings.findChildViewById<ScrollView>(view, id)
                                                                                                                                        if (purchaseScroll != null) {
                                                                                                                                            // A TextView acting as a button. Its visibility
                                                                                                                                            // follows restoreVisible, and its click goes to
                                                                                                                                            // onRestoreClicked.
                                                                                                                                            id = R.id.restorePurchase
                                                                                                                                            val restorePurchase = ViewBindings.findChildViewById<TextView>(view, id)
                                                                                                                                            if (restorePurchase != null) {
                                                                                                                                                // Slides by +mediumOffset, mirroring
                                                                                                                                                // left_medium_image.
                                                                                                                                                id = R.id.right_medium_image
                                                                                                                                                val right_medium_image = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                                                                                                if (right_medium_image != null) {
                                                                                                                                                    id = R.id.right_small_image
                                                                                                                                                    val right_small_image = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                                                                                                    if (right_small_image != null) {
                                                                                                                                                        // Carries the button label, which setupViews sets to
                                                                                                                                                        // start_free_trial.
                                                                                                                                                        id = R.id.tvBtnText
                                                                                                                                                        val tvBtnText = ViewBindings.findChildViewById<TextView>(view, id)
                                                                                                                                                        if (tvBtnText != null) {
                                                                                                                                                            // Must be an AppCompatTextView; a plain TextView
                                                                                                                                                            // here would fail the cast. The activePurchase
                                                                                                                                                            // observer writes either the not-purchased or the
                                                                                                                                                            // active-payments text.
                                                                                                                                                            id = R.id.tvCancelAnytime
                                                                                                                                                            val tvCancelAnytime = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                                                                                                            if (tvCancelAnytime != null) {
                                                                                                                                                                // setupViews sets the best_deal text.
                                                                                                                                                                id = R.id.tvDiscountRight
                                                                                                                                                                val tvDiscountRight = ViewBindings.findChildViewById<TextView>(view, id)
                                                                                                                                                                if (tvDiscountRight != null) {
                                                                                                                                                                    // setupViews hides both tvDogTrainer texts.
                                                                                                                                                                    id = R.id.tvDogTrainerFirst
                                                                                                                                                                    val tvDogTrainerFirst = ViewBindings.findChildViewById<TextView>(view, id)
                                                                                                                                                                    if (tvDogTrainerFirst != null) {
                                                                                                                                                                        id = R.id.tvDogTrainerSecond
                                                                                                                                                                        val tvDogTrainerSecond = ViewBindings.findChildViewById<TextView>(view, id)
                                                                                                                                                                        if (tvDogTrainerSecond != null) {
                                                                                                                                                                            // Also an AppCompatTextView. The fragment gives it
                                                                                                                                                                            // LinkMovementMethod, a link colour and HTML text,
                                                                                                                                                                            // and then passes it to openPrivacyPoliceByClick.
                                                                                                                                                                            id = R.id.tvPrivacyPolicy
                                                                                                                                                                            val tvPrivacyPolicy = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                                                                                                                            if (tvPrivacyPolicy != null) {
                                                                                                                                                                                id = R.id.tvProgress
                                                                                                                                                                                val tvProgress = ViewBindings.findChildViewById<TextView>(view, id)
                                                                                                                                                                                if (tvProgress != null) {
                                                                                                                                                                                    // Last lookup. Its class must be
                                                                                                                                                                                    // WrapContentHeightViewPager or a subclass, and the
                                                                                                                                                                                    // fragment sets its pageMargin.
                                                                                                                                                                                    id = R.id.viewpager
                                                                                                                                                                                    val viewpager = ViewBindings.findChildViewById<WrapContentHeightViewPager>(view, id)
                                                                                                                                                                                    if (viewpager != null) {
                                                                                                                                                                                        // Reached only after all 44 lookups succeed. The
                                                                                                                                                                                        // root is cast to FrameLayout only here, so a root
                                                                                                                                                                                        // of another ViewGroup class passes every lookup and
                                                                                                                                                                                        // then throws ClassCastException instead of the
                                                                                                                                                                                        // missing-view message. Arguments are positional, in
                                                                                                                                                                                        // the same order as the lookups.
                                                                                                                                                                                        return PurchaseDeeplinkFragmentBinding(
                                                                                                                                                                                            view as FrameLayout,
                                                                                                                                                                                            animation_container,
                                                                                                                                                                                            btnContinue,
                                                                                                                                                                                            center_image,
                                                                                                                                                                                            crossPrice,
                                                                                                                                                                                            cvCenter,
                                                                                                                                                                                            cvLeft,
                                                                                                                                                                                            cvRight,
                                                                                                                                                                                            dataContainer,
                                                                                                                                                                                            discountCenter,
                                                                                                                                                                                            discountCenterText,
                                                                                                                                                                                            discountRight,
                                                                                                                                                                                            durationCenter,
                                                                                                                                                                                            durationLeft,
                                                                                                                                                                                            durationRight,
                                                                                                                                                                                            durationTrial,
                                                                                                                                                                                            helper,
                                                                                                                                                                                            ivClose,
                                                                                                                                                                                            ivDiscount,
                                                                                                                                                                                            join_millio,
                                                                                                                                                                                            left_medium_image,
                                                                                                                                                                                            left_small_image,
                                                                                                                                                                                            llPrivacy,
                                                                                                                                                                                            monthCenter,
                                                                                                                                                                                            monthLeft,
                                                                                                                                                                                            monthRight,
                                                                                                                                                                                            periodCenter,
                                                                                                                                                                                            periodLeft,
                                                                                                                                                                                            periodRight,
                                                                                                                                                                                            pricePerMonthCenter,
                                                                                                                                                                                            pricePerMonthLeft,
                                                                                                                                                                                            pricePerMonthRight,
                                                                                                                                                                                            purchaseRightDescr,
                                                                                                                                                                                            purchaseScroll,
                                                                                                                                                                                            restorePurchase,
                                                                                                                                                                                            right_medium_image,
                                                                                                                                                                                            right_small_image,
                                                                                                                                                                                            tvBtnText,
                                                                                                                                                                                            tvCancelAnytime,
                                                                                                                                                                                            tvDiscountRight,
                                                                                                                                                                                            tvDogTrainerFirst,
                                                                                                                                                                                            tvDogTrainerSecond,
                                                                                                                                                                                            tvPrivacyPolicy,
                                                                                                                                                                                            tvProgress,
                                                                                                                                                                                            viewpager,
                                                                                                                                                                                        )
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
        // Reached only when some lookup returned null. getResourceName yields the full
        // "package:type/entry" name, so the message ends like
        // "com.weldalio.android:id/btnContinue". Callers see a NullPointerException, not an
        // IllegalStateException.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}

/*
 * Routes one untyped callback to a fragment-specific action chosen by the kind fixed at
 * construction. Each kind casts target to one fragment class, so the caller must pair the kind
 * with that fragment or a ClassCastException follows. Kinds 0 to 3 update the challenge comments'
 * hide flag, show a no-connection dialog, swap the lesson screen for the review screen, and open
 * an external offer page. Any other kind treats p1 as a StoreItem tapped in the store list. Each
 * branch also casts p1 to its own expected type, so the argument must match the kind too.
 */
package app.presentation.actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.view.isVisible
import app.article.ArticleScreenData
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.listeners.BaseScreenFragment
import productlist.ProductListScreenData
import app.referral.NoConnectionDialogFragment
import app.viewmodel.BarkBoxViewModel
import com.weldalio.android.R
import com.weldalio.android.models.domain.RecommendedProductType
import com.weldalio.android.models.domain.StoreItem
import com.weldalio.android.models.domain.typeName
import com.weldalio.android.presentation.view.fragments.BarkBoxFragment
import com.weldalio.android.presentation.view.fragments.StoreListFragment
import com.weldalio.android.presentation.view.fragments.currentchallenge.CurrentChallengeFragment
import com.weldalio.android.presentation.view.fragments.lessondetail.LessonDetailFragment
import com.weldalio.android.presentation.view.fragments.purchase.DogTrainerCoachingOfferFragment

// --- Widget listener adapter ---
// Uses kind tag to route lambda invocation to the right Fragment method.
class ClickHandler(private val target: BaseScreenFragment, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {

            0 -> {
                val f = target as CurrentChallengeFragment
                // If commentsAdapter is null, nothing happens; otherwise a null p1 throws at the
                // !! below.
                val hideChallenge = p1 as Boolean?
                f.commentsAdapter?.also {
                    it.hideChallenge = hideChallenge!!
                    // Only the item at position 0 is redrawn, and passing a payload lets the
                    // adapter take its partial-bind path instead of a full rebind.
                    it.notifyItemChanged(0, true)
                }
            }
            // DogTrainerCoachingOfferFragment: show the dialog
            1 -> {
                val f = target as DogTrainerCoachingOfferFragment
                NoConnectionDialogFragment().also {
                    // The dialog goes on the fragment's child manager, and its tag is still null
                    // before show, so it is added without a tag.
                    it.show(f.childFragmentManager, it.tag)
                }
            }
            // LessonDetailFragment "Leave Review" button
            2 -> {
                val f = target as LessonDetailFragment
                // The lesson screen is popped before the review screen opens, so the review takes
                // its place rather than being pushed above it.
                f.popScreenInteractor.popScreen()
                f.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.LEAVE_REVIEW, animationType = AnimationType.SLIDE)
            }

            3 -> {
                val f = target as BarkBoxFragment
                // A null or unlisted offer type falls to else and gets the same link as GENERAL,
                // so every call opens some page.
                val dealType = p1 as BarkBoxViewModel.OfferType?
                val globalAffiliateUrl =
                    when (dealType) {
                        BarkBoxViewModel.OfferType.GENERAL -> "https://barkbox.snlv.net/c/PARTNER_ID/44431/1369"
                        BarkBoxViewModel.OfferType.MATES -> "https://superchewer.snlv.net/c/PARTNER_ID/269883/4355"
                        BarkBoxViewModel.OfferType.DOG_LOVER -> "https://bright.sjv.io/c/PARTNER_ID/1011075/13264"
                        else -> "https://barkbox.snlv.net/c/PARTNER_ID/44431/1369"
                    }

                val intent = Intent(Intent.ACTION_VIEW)
                val url: String = globalAffiliateUrl
                val convertedValue: Uri =
                    Uri.parse(url)
                intent.setData(convertedValue)
                try {
                    // If no activity can handle the URI, startActivity throws
                    // ActivityNotFoundException, which is only logged, so the tap shows nothing.
                    f.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.e("BarkBoxFragment", e.message, e)
                }
            }

            else -> {
                val f = target as StoreListFragment
                val item = p1 as StoreItem
                // The banner is hidden on every tap first, so one left over from an earlier
                // offline tap goes away; it reappears below only when this tap fails the
                // connectivity check.
                f.binding.noConnectionLayout.root.isVisible = false
                when (item.type) {

                    RecommendedProductType.ARTICLE_STORE -> {
                        // All three branches log click_store_category and differ only in the store
                        // value: set, barkbox, or the type's typeName.
                        f.analytics.trackEvent("click_store_category", mapOf("store" to "set"))
                        // The set's article is the item's problemItem.
                        f.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ARTICLE, ArticleScreenData(articleDetail = item.problemItem!!))
                    }
                    // Like the set branch, this opens its screen without a connectivity check.
                    RecommendedProductType.BARKBOX -> {
                        f.analytics.trackEvent(
                            "click_store_category",
                            mapOf("store" to "barkbox")
                        )
                        f.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.BARK_BOX)
                    }
                    else -> {
                        // Only the remaining types are gated on connectivity: online, the product
                        // list opens; offline, the banner text is set and shown and a popup action
                        // is tracked instead of navigating.
                        if (f.connectionUtils.isNetworkAvailable()) {
                            f.analytics.trackEvent(
                                "click_store_category",
                                mapOf("store" to item.type.typeName)
                            )
                            f.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PRODUCT_LIST, ProductListScreenData(item.type, false))
                        } else {
                            f.binding.noConnectionLayout.text.text =
                                f.getString(R.string.recommended_connection_error)
                            f.binding.noConnectionLayout.root.isVisible = true
                            f.analytics.trackAction("popup_nointernet")
                        }
                    }
                }
            }
        }
    }
}

/*
 * Routes a tapped item or message to one of three screens. A ProblemItem goes to the LanvoLor view
 * model with the newPuppy_FAQs source tag, and a string replaces the congrats content with a
 * message. A SettingItem is logged to analytics and turned into a view-model event. The host is
 * cast on every invoke, so the class can be built with any BaseScreenFragment.
 */
package app.lanvolor

import android.view.View
import com.weldalio.android.models.domain.ProblemItem
import com.weldalio.android.models.domain.Setting
import com.weldalio.android.models.domain.SettingItem
import com.weldalio.android.presentation.view.fragments.ProfileLocFragment
import com.weldalio.android.presentation.view.fragments.lanvolor.LanvoLorFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionCongratsFragment
import app.listeners.BaseScreenFragment

/**
 * Kind 0 expects a LanvoLorFragment, kind 1 a FirstSessionCongratsFragment and any other kind
 * a ProfileLocFragment. The argument is cast to match, and a mismatch throws ClassCastException.
 */
class FragmentCallback(
    val host: BaseScreenFragment,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val fragment = host as LanvoLorFragment
                val data = p1 as ProblemItem
                with(fragment) {
                    // This is the same event that ProblemItemClickHandler posts, differing only in
                    // the source tag.
                    viewModel.zenmeNixEvent.postValue(Pair(data, "newPuppy_FAQs"))
                }
            }
            1 -> {
                val fragment = host as FirstSessionCongratsFragment
                val message = p1 as String
                with(fragment) {
                    // Hiding the content and showing the message view switches the screen to a
                    // message-only state, and nothing here shows the content again.
                    binding.contentView.visibility = View.GONE
                    binding.messageView.visibility = View.VISIBLE
                    binding.messageView.text = message
                }
            }
            else -> {
                val fragment = host as ProfileLocFragment
                val settingItem = p1 as SettingItem
                // The URL is read for every type, but only Instagram, TikTok and the fallback
                // branch pass it on.
                val url = settingItem.strUrl
                with(fragment) {
                    when (settingItem.type) {
                        Setting.INSTAGRAM -> {
                            viewModel.analyticsGateway.trackAction("click_profile_instagram")
                            viewModel.titleEvent.postValue(url)
                        }
                        Setting.RATE -> {
                            viewModel.analyticsGateway.trackAction("click_profile_review")
                            // Events that only signal carry null as their value.
                            viewModel.resetEvent.setValue(null)
                        }
                        Setting.GIFT -> {
                            viewModel.analyticsGateway.trackAction("click_settings_sendGiftCard")
                            viewModel.clickEvent.setValue(null)
                        }
                        Setting.BE_INFLUENCER -> {
                            viewModel.analyticsGateway.trackAction("click_profile_influencer")
                            viewModel.toggleEvent.setValue(null)
                        }
                        Setting.TIKTOK -> {
                            viewModel.analyticsGateway.trackAction("click_profile_tiktok")
                            viewModel.urlEvent.postValue(url)
                        }
                        // Referral is the only type that sends no analytics action.
                        Setting.REFERRAL -> viewModel.shareEvent.setValue(null)
                        else -> {
                            // Every Setting type not matched above, not just affiliate, lands here
                            // and posts its URL.
                            viewModel.analyticsGateway.trackAction("click_profile_affilate")
                            viewModel.messageEvent.postValue(url)
                        }
                    }
                }

            }

        }

}

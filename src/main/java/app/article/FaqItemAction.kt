package app.article

import app.adapter.GoToChatTrainerClickListener
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.articlefaq.ArticleFaqFragment

/**
 * Kind 1: the FAQ article's header card opens the dog-trainer chat list, as the trainer FAQ
 * screen's chat button does.
 */
class FaqItemAction(val kind: Int, val fragment: ArticleFaqFragment) : GoToChatTrainerClickListener {
    override fun onChatTrainerClickListener() {
        fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ZENDESK_CHAT_LIST)
    }
}

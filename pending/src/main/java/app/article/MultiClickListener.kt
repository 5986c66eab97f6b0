package app.article

import android.view.View
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.article.ArticleFragment
import com.weldalio.android.presentation.view.fragments.onboardinge.StartOnBoardingEFragment
import zendesk.support.request.RequestActivity

/**
 * clickType decides how target is cast: 0 is an ArticleFragment, 1 a StartOnBoardingEFragment,
 * anything else a RequestActivity. A mismatched target throws ClassCastException.
 */
class MultiClickListener(val clickType: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> (target as ArticleFragment).viewModel.closeArticle()
            1 -> {
                val fragment = target as StartOnBoardingEFragment
                // When login is unavailable the click does nothing, with no event logged and no
                // navigation.
                if (fragment.appSettings.isLoginAvailable()) {
                    fragment.viewModel.run {
                        analytics.logEvent("click_onboard_welcome_login")
                        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.LOG_IN)
                        isLogInClicked = true
                    }
                }
            }
            else -> RequestActivity.s(target as RequestActivity, v)
        }
    }
}

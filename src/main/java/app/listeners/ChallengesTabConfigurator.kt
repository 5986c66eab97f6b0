/*
 * One object fills two roles: as a tab strategy it titles the challenges tabs, and as an object
 * provider it builds an article view model. Each role casts the fragment to a different type, so
 * an instance only works in the role that matches its fragment.
 */
package app.listeners

import app.provider.ObjectProvider

import app.article2.ArticleScreenViewModel
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.ChallengesContainerFragment
import com.weldalio.android.presentation.view.fragments.articlefaq.ArticleFaqFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
class ChallengesTabConfigurator(private val fragment: BaseScreenFragment) :
    TabLayoutMediator.TabConfigurationStrategy, ObjectProvider<Any> {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = this.fragment as ChallengesContainerFragment
        // Only position 0 gets the current-challenges title; any other position, such as 1 or 5,
        // is titled "all".
        if (position == 0) {
            tab.text = fragment.getString(R.string.challenges_current)
        } else {
            tab.text = fragment.getString(R.string.all)
        }

    }

    /**
     * Each call builds a new view model from the fragment's current fields, so callers that need
     * one instance must keep it.
     */
    override fun get(): Any {
        val fragment = this.fragment as ArticleFaqFragment
        return ArticleScreenViewModel(
            fragment.articleScreenData,
            fragment.presenter,
            fragment.pushScreenInteractor,
            fragment.popScreenInteractor,
            fragment.analytics,
            fragment.prefs
        )
    }
}

package galteren

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.di2.ActivityModule
import app.di3.ComponentProvider
import app.di3.DependencyGraph
import app.interactors.NavigationBackInteractor
import com.weldalio.android.R
import com.weldalio.android.models.data.Comment
import com.weldalio.android.presentation.view.fragments.onboardingdeeplinks.DeeplinkRouter

/**
 * The app's single activity: hosts the navigation graph in R.id.main_nav_host_fragment and holds
 * what its screens reach through it.
 */
abstract class BaseMainActivity : AppCompatActivity(R.layout.activity_main) {
    lateinit var preferenceManager: UserPreferences
    lateinit var analyticsGateway: AnalyticsTracker
    lateinit var reopenInteractor: NavigationBackInteractor

    /** The comment that was last posted, shown by the post-success screen. */
    var currentComment: Comment? = null

    /** The activity's graph (navigator, result bus, purchase resolver), built on first use. */
    val activityComponent: DependencyGraph by lazy {
        DependencyGraph((application as ComponentProvider).getComponent(), ActivityModule(), this)
    }

    /** The fields are set before super.onCreate, which may already restore screens that read them. */
    override fun onCreate(savedInstanceState: Bundle?) {
        val component = (application as ComponentProvider).getComponent()
        preferenceManager = component.preferences
        analyticsGateway = component.analyticsTracker
        reopenInteractor = NavigationBackInteractor(activityComponent.navigatorProvider.get())
        // The deep-link onboarding steps route through this activity's navigator
        DeeplinkRouter.attach(this)
        super.onCreate(savedInstanceState)
    }
}

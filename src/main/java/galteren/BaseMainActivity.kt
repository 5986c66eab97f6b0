package galteren

import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.interactors.NavigationBackInteractor
import com.weldalio.android.R
import com.weldalio.android.models.domain.Comment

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
}

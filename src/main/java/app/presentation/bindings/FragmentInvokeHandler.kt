/*
 * Single-argument callback dispatched on id. Id 0 shows or hides the workout loading view from a
 * Boolean. Id 1 ignores its argument, then reveals and plays the day-completed animation. Id 2
 * stores a problem list on the FAQ screen and shows it through one of two layouts. Any other id
 * treats target as a URL string and the argument as a link builder. It fills that builder's
 * holders with the link, domain keys and separately built parameters. Because that last branch
 * needs a String target, target is typed Any here.
 */
package app.presentation.bindings

import android.net.Uri
import androidx.core.view.isVisible
import app.adapter.PuppyFaqPagerAdapter
import app.bridge.MinVersionParams as AndroidParametersInit
import app.listeners.ProblemItemSelectedHandler
import com.weldalio.android.presentation.view.fragments.PuppyFAQFragment
import com.weldalio.android.presentation.view.fragments.dailyworkout.WorkoutContentFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionDayCompletedFragment

@Suppress("UNUSED_PARAMETER", "ClassName", "PropertyName", "UNCHECKED_CAST")
class FragmentInvokeHandler(val id: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(obj0: Any?) {
        when (id) {
            0 -> {
                val visible = obj0 as Boolean
                val fragment = target as WorkoutContentFragment
                fragment.viewBinding.loadingView.isVisible = visible
            }
            1 -> {
                val fragment = target as FirstSessionDayCompletedFragment
                // The view is made visible before playback starts.
                fragment.viewBinding.animation.isVisible = true
                fragment.viewBinding.animation.playAnimation()
            }
            2 -> {
                val items = obj0 as List<Nothing>?
                val screen = target as PuppyFAQFragment
                // The list is stored before branching, so it is kept on the screen whichever
                // layout is used.
                screen.problemsBefore = items
                if (screen.isHomeRedesignV2()) {
                    screen.setupProblemsList()
                } else {
                    // On this path items must be non-null, or !! throws.
                    screen.viewBinding.problemsBefore.adapter = PuppyFaqPagerAdapter(items!!, ProblemItemSelectedHandler(screen))
                }
            }
            else -> {
                val url = target as String
                val builder = obj0 as rl.b_2
                val uri = Uri.parse(url)
                // The parsed link goes into the same holder that later receives the merged
                // parameters. The domain keys go into a different holder, bundle0.
                builder.c.putParcelable("link", uri)
                val bundle0 = builder.b
                // the short "domain" key is only set for the known link host formats
                if ("https://links.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl${'$'}".toRegex())
                    || "https://links.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link${'$'}".toRegex())
                ) {
                    bundle0.putString("domain", "https://links.example".replace("https://", ""))
                }
                // This key is always set, with the scheme kept, whether or not "domain" was set.
                bundle0.putString("domainUriPrefix", "https://links.example")
                val androidParamsInit = AndroidParametersInit()
                val androidParams = rl.a_2(0)
                // The parameters are filled in their own object first. putAll below then copies
                // them over any equal keys already in the holder.
                androidParamsInit.invoke(androidParams)
                val androidBundle = androidParams.a
                builder.c.putAll(androidBundle)
            }
        }
    }
}

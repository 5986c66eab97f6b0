/*
 * Acts on a click by kind. Kind 0 saves the course holder's lesson list scroll state keyed by the
 * holder, then passes the container to onAllClick. Any other kind steps back through the WebView
 * history and pops the fragment's screen once no history remains. A target or payload of the wrong
 * type makes the cast throw.
 */
package app.ui.holders

import android.view.View
import app.binding.WebPageBinding
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.presentation.view.fragments.webview.WebViewFragment

// kind selects which type of target and payload this listener acts on
class ContainerClickListener(val kind: Int, val target: Any, val payload: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                target as CourseDataViewHolder
                payload as CourseDataContainer
                val scrollStateRestorer = target.scrollStateHolder
                val lessonItems = target.binding.list
                // The scroll state is stored before onAllClick runs, so it is already saved when
                // the callback acts.
                scrollStateRestorer.saveScrollState(lessonItems, target)
                target.onAllClick.invoke(payload)
            }
            else -> {
                target as WebPageBinding
                payload as WebViewFragment
                with(target.webView) {
                    if (canGoBack()) {
                        goBack()
                    } else {
                        payload.popScreenInteractor.popScreen()
                    }
                }
            }
        }
    }
}

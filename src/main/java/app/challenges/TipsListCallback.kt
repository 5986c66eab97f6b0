package app.challenges

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ContentAdapter2
import app.di.ServiceProvider
import app.listener.LessonContentListener
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LinkContentItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.activity.VideoFullScreenActivity
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramTipsFragment

/**
 * Shows an exercise's tips as content rows. A tip's video opens in the full-screen player; the
 * rows' other events need nothing on this screen.
 */
class TipsListCallback(val fragment: ProgramTipsFragment) : Observer<List<ContentItem>>, LessonContentListener {

    override fun onChanged(value: List<ContentItem>) {
        val list = fragment.viewBinding.rvTips
        list.layoutManager = LinearLayoutManager(fragment.requireContext())
        list.adapter = ContentAdapter2(
            fragment.viewLifecycleOwner,
            value,
            this,
            fragment.getComponent(ServiceProvider::class.java)!!.connectivityChecker,
            false
        )
    }

    override fun onVideoClicked(content: VideoContentItem, index: Int) {
        fragment.startActivity(VideoFullScreenActivity.createIntent(fragment.requireContext(), content))
    }

    override fun onLessonSelected(content: LessonItem) {}
    override fun onForumClicked(content: ForumLessonContentItem) {}
    override fun onLinkClicked(item: LinkContentItem) {}
    override fun onContentScrolled() {}
    override fun onContentPlayed() {}
    override fun onContentPaused() {}
    override fun onContentExpanded() {}
    override fun onContentLoaded() {}
    override fun onContentRetried() {}
}

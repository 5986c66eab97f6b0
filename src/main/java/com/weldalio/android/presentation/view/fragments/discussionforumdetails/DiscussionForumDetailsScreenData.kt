package com.weldalio.android.presentation.view.fragments.discussionforumdetails

import app.navigation.Keyed
import com.weldalio.android.models.data.DiscussionForum
import kotlinx.parcelize.Parcelize

/**
 * The forum that the discussion screen shows, under the argument name the screen reads.
 */
@Parcelize
class DiscussionForumDetailsScreenData(
    val discussionForum: DiscussionForum,
    override val key: String = "DiscussionForumDetailsScreenData",
) : Keyed

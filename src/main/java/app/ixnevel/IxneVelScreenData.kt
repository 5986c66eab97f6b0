/*
 * Parcelable arguments for this screen, stored under its key; every field is optional and defaults
 * to null.
 */
package app.ixnevel

import app.navigation.Keyed
import com.weldalio.android.models.data.Comment
import com.weldalio.android.models.data.DiscussionForum
import kotlinx.parcelize.Parcelize

@Parcelize
class IxneVelScreenData(
    override val key: String = "IxneVelScreenData",
    val commentVar: Comment? = null,
    val discussionForum: DiscussionForum? = null,
    val textVar: String? = null,
    val label: String? = null,
) : Keyed

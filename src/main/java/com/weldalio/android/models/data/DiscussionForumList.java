/*
 * Holds the list of discussion forums read from the JSON key discussions, with equality, hash and
 * text form all taken from that list.
 */
package com.weldalio.android.models.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DiscussionForumList {
    @SerializedName("discussions")
    private final List<DiscussionForum> discussions;

    public DiscussionForumList(List<DiscussionForum> discussionForums) {
        Intrinsics.checkNotNullParameter(discussionForums, "discussionForums");
        // The caller's list is stored as is, so later changes to it show through this object.
        discussions = discussionForums;
    }

    public final List<DiscussionForum> getDiscussions() {
        return discussions;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DiscussionForumList)) {
            return false;
        }

        DiscussionForumList that = (DiscussionForumList) o;

        // List equality is order-sensitive, so the same forums in another order compare unequal.
        return Intrinsics.areEqual(discussions, that.discussions);
    }

    public int hashCode() {
        return discussions.hashCode();
    }

    public String toString() {
        return "DiscussionForumList(discussionForums=" + discussions + ')';
    }
}

/*
 * Dispatches a tap on kind. Kind 0 sends a lesson item to the lesson adapter's onLessonClick. Any
 * other kind sends a comment to a comment holder's listener through onCommentClick. Target and
 * payload are stored untyped and cast on each click, so they must match the kind.
 */
package app.adapter;

import android.os.Parcelable;
import android.view.View;

import com.weldalio.android.models.data.Comment;
import com.weldalio.android.models.domain.LessonItem;

import app.ui.holders.CommentViewHolder3;

public final class TypedPayloadClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Parcelable payload;

    /**
     * Kind comes last in the argument list, after target and payload.
     */
    public TypedPayloadClickListener(Object value, Parcelable value2, int kind) {
        this.kind = kind;
        this.target = value;
        this.payload = value2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                LessonAdapter3 adapter = (LessonAdapter3) this.target;
                LessonItem item = (LessonItem) this.payload;
                adapter.onLessonClick.invoke(item);
                return;
            }
            default: {
                CommentViewHolder3 holder = (CommentViewHolder3) this.target;
                Comment comment = (Comment) this.payload;
                holder.listener.onCommentClick(comment);
                return;
            }
        }
    }
}

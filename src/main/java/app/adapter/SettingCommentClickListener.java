/*
 * Dispatches a tap on kind. Kind 0 gives a settings item to the settings adapter's click listener.
 * Any other kind gives a comment to a comment holder's listener through onCommentClick. Target and
 * payload are cast at click time and must suit the kind.
 */
package app.adapter;

import android.os.Parcelable;
import android.view.View;

import com.weldalio.android.models.data.Comment;
import com.weldalio.android.models.domain.SettingItem;

import app.ui.holders.CommentViewHolder2;

public final class SettingCommentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Parcelable payload;

    /**
     * Kind is the last constructor argument, after target and payload.
     */
    public SettingCommentClickListener(Object value, Parcelable value2, int value3) {
        this.kind = value3;
        this.target = value;
        this.payload = value2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((SettingsAdapter) this.target).getOnSettingClickListener().invoke((SettingItem) this.payload); return;
            default:
                ((CommentViewHolder2) this.target).listener.onCommentClick((Comment) this.payload); return;
        }
    }
}

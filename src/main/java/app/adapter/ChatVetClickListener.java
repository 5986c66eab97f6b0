/*
 * Sends a tap to one of two callbacks chosen by kind. Kind 0 gives a settings item to the settings
 * adapter's click listener. Any other kind treats the target itself as a one-argument function and
 * calls it with the chat-with-vet item. Target and payload are cast on each click and must match
 * the kind.
 */
package app.adapter;

import android.os.Parcelable;
import android.view.View;

import com.weldalio.android.models.domain.ChatWithVetContentItem;
import com.weldalio.android.models.domain.SettingItem;

import kotlin.jvm.functions.Function1;

public final class ChatVetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Parcelable payload;

    public ChatVetClickListener(Object value, Parcelable value2, int value3) {
        this.kind = value3;
        this.target = value;
        this.payload = value2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SettingsAdapter adapter = (SettingsAdapter) this.target;
                SettingItem item = (SettingItem) this.payload;
                adapter.getOnSettingClickListener().invoke(item);
                return;
            }
            // Here the target is the callback itself, not an object that owns one as in kind 0.
            default: {
                Function1 onChatClick = (Function1) this.target;
                ChatWithVetContentItem item = (ChatWithVetContentItem) payload;
                onChatClick.invoke(item);
                return;
            }
        }
    }
}

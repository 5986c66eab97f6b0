/*
 * Dispatches a click on kind. Kind 0 passes a settings item to the settings adapter's
 * onSettingClick. Any other kind passes the challenge held inside a challenge content item to the
 * holder's onChallengeClick. Target and payload are stored untyped and cast on each click, so they
 * must suit the kind given at construction.
 */
package app.adapter;

import android.os.Parcelable;
import android.view.View;

import com.weldalio.android.models.domain.ChallengeContentItem;
import com.weldalio.android.models.domain.SettingItem;

import app.ui.holders.ChallengeViewHolder;

public final class ChallengeContentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Parcelable payload;

    /**
     * The constructor takes kind last, after target and payload.
     */
    public ChallengeContentClickListener(Object value, Parcelable value2, int value3) {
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
                adapter.onSettingClick.invoke(item);
                return;
            }
            default: {
                ChallengeViewHolder holder = (ChallengeViewHolder) this.target;
                ChallengeContentItem item = (ChallengeContentItem) this.payload;
                holder.onChallengeClick.invoke(item.challenge);
                return;
            }
        }
    }
}

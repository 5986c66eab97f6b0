/*
 * One adapter serves three listener interfaces, and target's type depends on the method that runs.
 * onResult casts it to String, invoke to SimpleBasePlayer.State, and onDefaultDisplayChanged to
 * VideoFrameReleaseHelper. Each instance therefore only works for the callback matching the object
 * it was built with, and any other call throws ClassCastException.
 */
package app.player;

import android.view.Display;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;

import events.EventSource;
import parsing.ParsedEntry;
import store.KeyValueStore;

public final class PlayerListenerAdapter implements EventSource.Listener, ListenerSet.Event, VideoFrameReleaseHelper.DisplayHelper.Listener {
    public final Object target;

    public PlayerListenerAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public void onResult(boolean success) {
        String value = (String) this.target;
        // A false result stores nothing; a true one parses the string into a ParsedEntry.
        if (success) {
            try {
                ParsedEntry entry = new ParsedEntry(value);
                // Only complete entries are stored
                if (entry.first != null && entry.second != null) {
                    KeyValueStore.put(entry.key, entry.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        // ListenerSet calls this once for each registered Player.Listener, passing that listener
        // as obj.
        SimpleBasePlayer.v((SimpleBasePlayer.State) this.target, (Player.Listener) obj);
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.target, display);
    }
}

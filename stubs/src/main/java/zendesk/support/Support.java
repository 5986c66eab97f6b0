/*
 * Stand-in for Zendesk Support's SDK (not served). Support requests are kept on the device, in the
 * app's shared preferences ("zendesk_requests"): each has an id, a subject, a status, the time of
 * its last message, the messages that the user wrote in RequestActivity and the count of agents'
 * replies not read yet ("unread"; no agent answers here, so only data already on the device has
 * any).
 */
package zendesk.support;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.zendesk.service.ZendeskCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public enum Support {
    INSTANCE;

    private final ProviderStore providerStore = new ProviderStore();

    public ProviderStore provider() {
        return providerStore;
    }

    public static final class ProviderStore {
        private final RequestProvider requestProvider = new RequestProvider();

        public RequestProvider requestProvider() {
            return requestProvider;
        }
    }

    public static final class RequestProvider {
        public void getAllRequests(ZendeskCallback<? super List<Request>> callback) {
            List<Request> requests = new ArrayList<>();
            JSONArray all = load();
            for (int i = 0; i < all.length(); i++) {
                JSONObject o = all.optJSONObject(i);
                requests.add(new Request(o.optString("id"), o.optString("subject"),
                        RequestStatus.valueOf(o.optString("status")), new Date(o.optLong("updatedAt"))));
            }
            callback.onSuccess(requests);
        }

        public void getUpdatesForDevice(ZendeskCallback<RequestUpdates> callback) {
            HashMap<String, Integer> updates = new HashMap<>();
            JSONArray all = load();
            for (int i = 0; i < all.length(); i++) {
                JSONObject o = all.optJSONObject(i);
                if (o.optInt("unread") > 0) updates.put(o.optString("id"), o.optInt("unread"));
            }
            callback.onSuccess(new RequestUpdates(updates));
        }
    }

    /** The messages of a request, oldest first; empty when there is no such request. */
    public static List<String> messages(String requestId) {
        List<String> messages = new ArrayList<>();
        JSONObject request = find(load(), requestId);
        JSONArray array = request == null ? new JSONArray() : request.optJSONArray("messages");
        for (int i = 0; i < array.length(); i++) messages.add(array.optString(i));
        return messages;
    }

    /** Adds a message to a request, opening a new one with the subject when requestId is null; returns its id. */
    public static String addMessage(String requestId, String subject, String message) {
        JSONArray all = load();
        JSONObject request = find(all, requestId);
        try {
            if (request == null) {
                request = new JSONObject().put("id", String.valueOf(all.length() + 1)).put("subject", subject)
                        .put("status", RequestStatus.Open.name()).put("messages", new JSONArray());
                all.put(request);
            }
            request.getJSONArray("messages").put(message);
            request.put("updatedAt", System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs().edit().putString("requests", all.toString()).apply();
        return request.optString("id");
    }

    /** The request's replies have been read: they no longer count as updates. */
    public static void markRead(String requestId) {
        JSONArray all = load();
        JSONObject request = find(all, requestId);
        if (request == null) return;
        request.remove("unread");
        prefs().edit().putString("requests", all.toString()).apply();
    }

    /** The subject of a request, or null. */
    public static String subject(String requestId) {
        JSONObject request = find(load(), requestId);
        return request == null ? null : request.optString("subject");
    }

    private static JSONObject find(JSONArray all, String requestId) {
        for (int i = 0; requestId != null && i < all.length(); i++) {
            if (requestId.equals(all.optJSONObject(i).optString("id"))) return all.optJSONObject(i);
        }
        return null;
    }

    private static JSONArray load() {
        try {
            return new JSONArray(prefs().getString("requests", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private static SharedPreferences prefs() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app.getSharedPreferences("zendesk_requests", Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

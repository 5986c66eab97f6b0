/*
 * Wraps a client and lets callers enqueue API tasks onto that client's manager handler instead of
 * running them in place. enqueue calls the task's h, wraps the task, pairs it with the manager's
 * current sequence value and the client, and sends the result as message code 4. The same task
 * object is returned to the caller.
 */
package apiclient;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

import results.ApiResult;

public final class ClientAdapter extends ClientFacade {
    @NotOnlyInitialized
    public final com.google.android.gms.common.api.b_2 client;

    public ClientAdapter(@NonNull com.google.android.gms.common.api.b_2 client) {
        super();
        this.client = client;
    }

    @Override
    public final Looper getLooper() {
        return client.f;
    }

    public final <A extends com.google.android.gms.common.api.a_2.b_2, T extends com.google.android.gms.common.api.internal.a_2<? extends ApiResult, A>> T enqueue(@NonNull T task) {
        com.google.android.gms.common.api.b_2 api = client;
        task.h();
        ApiManager manager = api.j;
        // Fails fast with NullPointerException when the client has no manager, before any wrapper
        // is built.
        manager.getClass();
        ApiCallWrapper wrapper = new ApiCallWrapper(task);
        // The sequence value is read at enqueue time, not when the handler processes the message.
        PendingApiCall pendingCall = new PendingApiCall(wrapper, manager.sequence.get(), api);

        Handler handler = manager.handler;
        Message message = handler.obtainMessage(4, pendingCall);
        handler.sendMessage(message);

        return task;
    }
}

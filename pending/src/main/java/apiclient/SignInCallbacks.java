/*
 * Receives the sign-in completion and posts a SignInResultTask to the client's handler as message
 * code 1. It does this only if the connecting state it was made for is still reachable.
 */
package apiclient;

import android.os.Handler;
import android.os.Message;

import auth.SignInCallbacksBase;
import auth.SignInResponse;

import java.lang.ref.WeakReference;

public final class SignInCallbacks extends SignInCallbacksBase {
    public final WeakReference ownerRef;

    public SignInCallbacks(ConnectingState state) {
        // The state is held weakly, so a pending sign-in does not keep the connecting state alive;
        // once it is collected, completion does nothing.
        this.ownerRef = new WeakReference(state);
    }

    @Override
    public final void onSignInComplete(SignInResponse response) {
        ConnectingState state = (ConnectingState) this.ownerRef.get();
        if (state == null) {
            return;
        }

        ClientImpl client = state.client;
        SignInResultTask resultTask = new SignInResultTask(state, state, response);

        Handler handler = client.handler;
        Message message = handler.obtainMessage(1, resultTask);
        handler.sendMessage(message);
    }
}

/*
 * Handler-side step that applies a sign-in response to the connecting state, but only while that
 * state is in state 0. A successful sign-in must also carry a successful account resolution. The
 * step then records the account accessor, save-account and cross-client-auth values, marks the
 * state signed in and advances. A failed sign-in is passed over when the state allows skipping and
 * the failure has no resolution: sign-in is cleared and the state advances. Otherwise the state
 * fails with that status.
 */
package apiclient;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import auth.SignInResponse;

import connection.ConnectionStatus;

import internals.AccountAccessor;
import internals.AccountAccessorProxy;
import internals.Checks;
import internals.ResolveAccountResponse;

public final class SignInResultTask extends HandlerTask {
    public final ConnectingState owner;
    public final SignInResponse response;

    public SignInResultTask(ConnectingState state, ConnectingState target, SignInResponse response) {
        super(state);
        this.owner = target;
        this.response = response;
    }

    @Override
    public final void execute() {
        ConnectingState state = owner;
        // Responses that arrive after the connecting state has left state 0 are dropped without
        // touching it.
        if (!state.isInState(0)) {
            return;
        }

        SignInResponse signInResponse = this.response;
        ConnectionStatus status = signInResponse.status;
        if (status.isSuccess()) {
            ResolveAccountResponse accountResponse = signInResponse.accountResponse;
            // Throws if a successful sign-in arrives without an account response.
            Checks.checkNotNull(accountResponse);
            status = accountResponse.status;
            if (!status.isSuccess()) {
                String text = String.valueOf(status);
                Exception exception = new Exception();
                // Sign-in succeeded but account resolution did not, so the outcome is logged with
                // a stack trace and the resolve status becomes the failure.
                Log.wtf("GACConnecting", "Sign-in succeeded with resolve account failure: ".concat(text), exception);
                state.fail(status);

                return;
            }

            state.signedIn = true;
            IBinder iBinder = accountResponse.accountBinder;
            AccountAccessor accessor = null;
            if (iBinder == null) {
                accessor = null;
            } else {
                int code = AccountAccessor.Stub.code;
                // A binder in the same process returns the interface object directly. Otherwise no
                // matching interface comes back, and the binder is wrapped in a proxy under the
                // same descriptor.
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                if (!(queryLocalInterface instanceof AccountAccessor)) {
                    accessor = new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
                } else {
                    accessor = (AccountAccessor) queryLocalInterface;
                }
            }
            // A null binder leaves accessor null, so this check throws in that case.
            Checks.checkNotNull(accessor);
            state.accountAccessor = accessor;
            state.saveAccount = accountResponse.saveAccount;
            state.crossClientAuth = accountResponse.crossClientAuth;
            state.advance();
        } else {
            ConnectionStatus failure = signInResponse.status;
            // A skippable state with a failure that has no resolution continues without sign-in. A
            // failure that has a resolution always goes to fail, even when skipping is allowed.
            if (state.signInSkippable && !failure.hasResolution()) {
                state.clearSignIn();
                state.advance();

                return;
            }
            state.fail(failure);
        }
    }
}

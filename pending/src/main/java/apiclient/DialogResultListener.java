/*
 * Base for dialog-driven failure handling: subclasses receive a failure status with a code or a
 * cancel notice, and also serve as cancel listeners.
 */
package apiclient;

import android.content.DialogInterface;

import connection.ConnectionStatus;

public abstract class DialogResultListener extends FragmentCallback implements DialogInterface.OnCancelListener {
    protected DialogResultListener() {
        super(null);
    }

    public abstract void onFailure(ConnectionStatus status, int code);

    public abstract void onDialogCancelled();
}

/*
 * Binds an already inflated login start screen. bind checks that six views exist under the given
 * root, in a fixed order, but keeps only the login text, the start button and the agreement text.
 * The first missing id stops the checks and becomes a NullPointerException naming that resource;
 * otherwise the root is cast and a binding is returned. Unlike the item bindings, this class
 * neither inflates a layout nor exposes a root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldalio.android.R;

import binding.Binding;
import binding.ViewFinder;

public final class LoginStartBinding implements Binding {
    @NonNull
    public final TextView login;

    @NonNull
    public final Button start;

    @NonNull
    public final TextView agreement;

    public LoginStartBinding(@NonNull final TextView login, @NonNull final Button start,
            @NonNull final TextView agreement) {
        this.login = login;
        this.start = start;
        this.agreement = agreement;
    }

    @NonNull
    public static LoginStartBinding bind(@NonNull final View rootView) {
        int missingId;
        // Leaves the block with the id of the first missing view
        lookup:
        {
            // Checked only for presence; this container is not stored in the binding.
            final LinearLayout bottomButtons = (LinearLayout) ViewFinder.find(R.id.bottomButtons, rootView);
            if(bottomButtons == null) {
                missingId = R.id.bottomButtons;
                break lookup;
            }
            final TextView login = (TextView) ViewFinder.find(R.id.btnLogin, rootView);
            if(login == null) {
                missingId = R.id.btnLogin;
                break lookup;
            }
            final Button start = (Button) ViewFinder.find(R.id.btnStart, rootView);
            if(start == null) {
                missingId = R.id.btnStart;
                break lookup;
            }
            final TextView agreement = (TextView) ViewFinder.find(R.id.tvAgreement, rootView);
            if(agreement == null) {
                missingId = R.id.tvAgreement;
                break lookup;
            }
            // Description and title are also required but dropped after the check, so removing
            // either from the layout still makes bind fail.
            final TextView description = (TextView) ViewFinder.find(R.id.tvDescription, rootView);
            if(description == null) {
                missingId = R.id.tvDescription;
                break lookup;
            }
            final TextView title = (TextView) ViewFinder.find(R.id.tvTitle, rootView);
            if(title == null) {
                missingId = R.id.tvTitle;
                break lookup;
            }

            // The root must be a ConstraintLayout even though it is not kept
            final ConstraintLayout layout = (ConstraintLayout) rootView;
            return new LoginStartBinding(login, start, agreement);
        }
        // Reached only through a break, when missingId holds the first absent id. For example,
        // with btnStart missing, tvAgreement and the views after it are never looked up.
        final String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of the sign-in screen (login_fragment), as ViewBindingInflater finds them. close is the
 * skip text (vTvSkip) shown when the screen is not opened as a popup.
 */
public final class LogInBinding implements ViewBinding {
    @NonNull public final TextView btnGoogleLogIn;
    @NonNull public final Button btnLogIn;
    @NonNull public final TextInputEditText etEmail;
    @NonNull public final TextInputEditText etPassword;
    @NonNull public final CloseDescriptionBinding internetError;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivClose;
    @NonNull public final TextView tvError;
    @NonNull public final TextView tvForgotPassword;
    @NonNull public final TextView tvProgress;
    @NonNull public final TextView close;

    public LogInBinding(@NonNull TextView btnGoogleLogIn, @NonNull Button btnLogIn,
            @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPassword,
            @NonNull CloseDescriptionBinding internetError, @NonNull ImageView ivBack,
            @NonNull ImageView ivClose, @NonNull TextView tvError, @NonNull TextView tvForgotPassword,
            @NonNull TextView tvProgress, @NonNull TextView close) {
        this.btnGoogleLogIn = btnGoogleLogIn;
        this.btnLogIn = btnLogIn;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.internetError = internetError;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.tvError = tvError;
        this.tvForgotPassword = tvForgotPassword;
        this.tvProgress = tvProgress;
        this.close = close;
    }

    @NonNull
    @Override
    public View getRoot() {
        return (View) btnLogIn.getParent().getParent();
    }
}

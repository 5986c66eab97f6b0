package app.listeners;

import android.view.View;

import com.weldalio.android.presentation.view.fragments.CertificateFragment;


public final class CertificateSaveListener implements View.OnClickListener {
    public final CertificateFragment fragment;

    public CertificateSaveListener(CertificateFragment certificateFragment) {
        this.fragment = certificateFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CertificateFragment certificateFragment = this.fragment;
        // Tracked on every tap, before the permission check, so denied attempts are counted too.
        certificateFragment.getAnalytics().trackAction("click_puppy1_certificate_save");
        // Any result other than PERMISSION_GRANTED skips saving and requests write access with code 1234 instead;
        // the fragment's permission result callback receives that same code.
        // Android 10 and above need no permission (the manifest asks for it up to 28 only).
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q && androidx.core.content.ContextCompat.checkSelfPermission(certificateFragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            certificateFragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1234);
        } else {
            certificateFragment.saveCertificate();
        }
    }
}

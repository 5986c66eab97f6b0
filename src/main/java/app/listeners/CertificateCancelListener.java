/*
 * Cancel button of the certificate name dialog: it logs a cancel action through the owning
 * fragment's analytics, then dismisses the dialog it was clicked in, whatever button index is
 * passed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.weldalio.android.presentation.view.fragments.CertificateFragment;


public final class CertificateCancelListener implements DialogInterface.OnClickListener {
    public final CertificateFragment fragment;

    public CertificateCancelListener(CertificateFragment certificateFragment) {
        this.fragment = certificateFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.getAnalytics().trackAction("click_certificate_enterName_Cancel");
        dialogInterface.dismiss();
    }
}

package screens

import com.weldalio.android.presentation.view.fragments.ProfileFragment

/** Shares the certificate, as the certificate row's share button does. */
class ShareCertificateObserver(private val kind: Int, private val fragment: ProfileFragment) : (Unit?) -> Unit {
    override fun invoke(value: Unit?) {
        fragment.onLessonFinished()
    }
}

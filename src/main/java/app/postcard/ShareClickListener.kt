package app.postcard

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.weldalio.android.presentation.view.fragments.postcard.PostcardFragment

/** Kind 0: shares the postcard picture through the system share sheet. */
class ShareClickListener(private val kind: Int, private val fragment: PostcardFragment) : View.OnClickListener {
    @Suppress("DEPRECATION")
    override fun onClick(v: View?) {
        val file = fragment.saveBitmapToFile()
        // A file that was not written makes the insert throw: nothing is shared then.
        val path = runCatching {
            MediaStore.Images.Media.insertImage(
                fragment.requireContext().contentResolver, file.absolutePath, file.name, file.name
            )
        }.getOrNull() ?: return
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
        fragment.startActivity(Intent.createChooser(intent, null))
    }
}

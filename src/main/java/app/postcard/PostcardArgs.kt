package app.postcard

import com.weldalio.android.presentation.view.fragments.postcard.PostcardFragment

/** Reads the postcard screen's argument on first use. */
class PostcardArgs(private val fragment: PostcardFragment) : () -> PostcardParams {
    override fun invoke(): PostcardParams = fragment.getScreenData() as PostcardParams
}

/*
 * Handles a badge result for the lesson detail screen. FINISH only pops the screen. Any other
 * result plays the reward animation, logs a rewarded event and shows a non-cancelable dialog with
 * the lesson description and badge image. Everything it reads comes from the fragment passed in,
 * and the dialog's single button hands control to BadgeClickListener.
 */
package app.lessondetail

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.lessondetail.LessonDetailFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable

class BadgeDialogHandler(
    private val fragment: LessonDetailFragment
) : (BadgeResult) -> Unit {

    override fun invoke(result: BadgeResult) {
        // FINISH returns early, so no animation, event or dialog follows.
        if (result == BadgeResult.FINISH) {
            fragment.popScreenInteractor.popScreen()
            return
        }
        fragment.viewBinding.rewardAnimation.visibility = View.VISIBLE
        fragment.viewBinding.rewardAnimation.playAnimation()

        fragment.analytics.trackEvent(
            "popup_tricks_badge_rewarded",
            mapOf("trick" to fragment.lessonArgs.lessonItem.lessonContentId)
        )

        val view = fragment.requireActivity().layoutInflater.inflate(R.layout.badge_dialog_fragment, null)
        val title: TextView = view.requireViewById(R.id.tvTitleTrick)
        val image: ImageView = view.requireViewById(R.id.image)
        title.text = fragment.lessonArgs.lessonItem.lessonDescription
        // The badge drawable is looked up by the name in lessonItem.badge within the app package,
        // so that name must match a drawable resource.
        image.setImageResource(
            fragment.resources.getIdentifier(
                fragment.lessonArgs.lessonItem.badge,
                "drawable",
                fragment.requireContext().packageName
            )
        )

        MaterialAlertDialogBuilder(fragment.requireContext(), 0)
            .setCancelable(false)
            .setView(view)
            .setPositiveButton(R.string.get_my_badge, BadgeClickListener(fragment))
            .apply {
                // Only the redesigned home theme recolours the dialog, and only when its
                // background is a MaterialShapeDrawable; any other background is left as it is.
                if (fragment.isHomeRedesignV2()) {
                    (background as? MaterialShapeDrawable)?.fillColor =
                        ColorStateList.valueOf(fragment.requireContext().getColor(R.color.onboarding_bg))
                }
            }
            .show()
    }
}

/*
 * Feeds a fixed list of lessons to a pager or list, one first_session_repeat_view card per lesson.
 * Card clicks are forwarded through LessonItemSelectListener, together with the
 * LessonStepsFunction given to the holder.
 */
package app.firstsession

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.FirstSessionRepeatViewBinding
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.ui.holders.LessonItemSelectListener
import app.ui.holders.LessonStepsViewHolder
import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.models.domain.LessonItem

internal class LessonStepsAdapter(
    private val lessons: List<LessonItem>,
    private val onStepsClickListener: LessonStepsFunction
) : RecyclerView.Adapter<LessonStepsViewHolder>() {

    override fun getItemCount() = lessons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonStepsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the view itself.
        val customView = inflater.inflate(R.layout.first_session_repeat_view, parent, false)

        val bind = FirstSessionRepeatViewBinding.bind(customView)
        return LessonStepsViewHolder(bind, onStepsClickListener)
    }

    override fun onBindViewHolder(holder: LessonStepsViewHolder, position: Int) {
        val banner = lessons[position]

        with(holder) {
            val ctx = itemView.context
            // Backgrounds alternate by position: positions 0 and 2 get the limon gradient,
            // positions 1 and 3 the blueberry one.
            if (position % 2 == 0) {
                binding.clLesson.background = AppCompatResources
                    .getDrawable(ctx, R.drawable.bg_gradient_limon)
            } else {
                binding.clLesson.background = AppCompatResources
                    .getDrawable(ctx, R.drawable.bg_gradient_blueberry)
            }
            // A new listener is set on every bind, so a recycled holder always reports the lesson
            // it now shows.
            binding.cvSteps.setOnClickListener(LessonItemSelectListener(this, banner))

            // The image is read from the app assets, e.g. previewImage "x" loads courses/x.webp.
            // Its corners are rounded by the size_14 dimension in pixels.
            Glide.with(ctx)
                .load("file:///android_asset/courses/${banner.previewImage}.webp")
                .apply(
                    RequestOptions
                        .bitmapTransform(RoundedCorners(ctx.resources.getDimensionPixelSize(R.dimen.size_14)))
                )
                .into(binding.ivPicture)
            binding.tvTitle.text = banner.lessonTitle
            binding.tvDescription.text = banner.internalContentId
            binding.tvRepeat.text = banner.badge
        }
    }
}

package app.adapter

/**
 * Title sizes that LessonAdapter's rows have already fitted, keyed by layout and title, so a
 * rebound row takes its size at once instead of fitting again.
 */
object TitleSizeCache {
    val sizes = HashMap<String, Float>()
}

/** The height a lesson row's title may take: the title view's own height once it is laid out. */
class HolderTitleCallback(private val holder: LessonViewHolder) : () -> Int {
    override fun invoke(): Int = holder.binding.tvTitle.height
}

/** Stores the size that a title was fitted at under its key (kind 0: lesson rows). */
class TitleSizeCallback(private val kind: Int, private val key: String) : (Int) -> Unit {
    override fun invoke(size: Int) {
        TitleSizeCache.sizes[key] = size.toFloat()
    }
}

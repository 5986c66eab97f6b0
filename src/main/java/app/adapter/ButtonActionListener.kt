package app.adapter

/**
 * The completion button of a lesson's content list: reports it to the adapter's listener.
 */
class ButtonActionListener(val adapter: ContentAdapter) : () -> Unit {
    override fun invoke() {
        adapter.clickListener.onContentExpanded()
    }
}

package catalogue

/**
 * The preference screen's (LorlaRenSevenFragment) multiple choice: the keys of the ticked
 * preferences, "0" to "8" (education, tricks, games, nutrition, puppies, obedience, health,
 * adoption, coaching), in the order they were ticked. Its next button reports them.
 */
class CatalogueArgs(val selection: MutableList<String> = mutableListOf()) {

    /** Ticks or unticks one preference by its key. */
    fun setChecked(key: String, checked: Boolean) {
        selection.remove(key)
        if (checked) selection.add(key)
    }
}

package app.adapter

/** A row that carries its own click action; ClickAction kind 0 runs it. */
interface ActionHolder {
    fun action()
}

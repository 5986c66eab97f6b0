package app.behavior

/**
 * The Today feed's dog-behaviour card listener; the adapter takes it but binds no card to it in
 * this version, so it only carries its kind and screen.
 */
class ItemCallback(val kind: Int, val target: Any)

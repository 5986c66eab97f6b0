package app.challenges

/** Told the new value when a rating row's stars change (FloatValueHolder's onValueChanged). */
typealias PositionChangeListener = (Float) -> Unit

package app.uri

/** The pending list providers that PurchaseCallback drains into one list. */
class ListHolder {
    var items: List<Any?> = emptyList()
}

package app.animation.lambdas

import com.weldalio.android.models.data.Product

/** A tap on a product of a content list; the lists' product holders call it with the product. */
interface ProductClickListener : (Product) -> Unit

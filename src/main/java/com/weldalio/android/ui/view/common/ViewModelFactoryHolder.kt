package com.weldalio.android.ui.view.common

/** The purchase screens declare a field of this type and set nothing through it. */
class ViewModelFactoryHolder

/*
 * Adapts a Kotlin function to a LiveData Observer. Two adapters wrapping the same function
 * instance are equal and share a hash code.
 */
package com.weldalio.android.presentation.view.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer-обёртка над функцией; равна другой такой обёртке с той же функцией
 */
class ObserverAdapter<T>(val function: Function1<T, Any?>) : Observer<T>, FunctionAdapter {
  
  override fun onChanged(value: T) {
    function.invoke(value)
  }
  
  override fun getFunctionDelegate(): Function<*> = function
  
  /**
   * Any Observer that is also a FunctionAdapter with the same delegate counts as equal, so
   * LiveData treats such adapters as one observer when adding or removing them.
   */
  override fun equals(other: Any?): Boolean {
    return if (other is Observer<*> && other is FunctionAdapter) {
      functionDelegate == other.functionDelegate
    } else {
      false
    }
  }
  
  override fun hashCode() = functionDelegate.hashCode()
}

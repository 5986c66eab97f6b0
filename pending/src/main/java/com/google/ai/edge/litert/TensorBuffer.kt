/*
 * Wraps a native tensor buffer handle from the LiteRt library: the companion's init loads the
 * library, l() releases the handle, and o and t copy float arrays out of and into a buffer given
 * its raw handle.
 */
package com.google.ai.edge.litert

import nativehandle.ModelHandle

/** Native tensor buffer handle backed by the LiteRt library. */
public class TensorBuffer(handle: Long) : ModelHandle(handle) {

  override fun l() {
    nativeDestroy(handle)
  }

  public companion object {
    init {
      System.loadLibrary("LiteRt")
    }

    @JvmStatic
    private external fun nativeDestroy(handle: Long)

    @JvmStatic
    private external fun nativeReadFloat(handle: Long): FloatArray

    @JvmStatic
    private external fun nativeWriteFloat(handle: Long, data: FloatArray)

    public fun o(handle: Long): FloatArray {
      return nativeReadFloat(handle)
    }

    public fun t(handle: Long, data: FloatArray) {
      nativeWriteFloat(handle, data)
    }
  }
}

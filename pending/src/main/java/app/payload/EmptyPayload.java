/*
 * Final BytePayload subclass whose constructor passes bytes upward and whose empty bytes are
 * re-encoded per call.
 */
package app.payload;

public final class EmptyPayload extends BytePayload {
  @Override
  public final byte[] getEmptyBytes() { return ByteEncoder.encode(""); }

  public EmptyPayload(byte[] bytes) {
    super( bytes );
  }
}

/*
 * Same shape as EmptyPayload: bytes go to BytePayload, and empty bytes are encoded anew per call.
 */
package app.payload;

public final class EmptyPayloadAlt extends BytePayload {
  @Override
  public final byte[] getEmptyBytes() { return ByteEncoder.encode(""); }

  public EmptyPayloadAlt(byte[] bytes) {
    super( bytes );
  }
}

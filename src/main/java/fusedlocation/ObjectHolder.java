/*
 * Holds a single object reference, set once in the constructor.
 */
package fusedlocation;

public final class ObjectHolder {
	public final Object value;

	public ObjectHolder(Object obj) {
		this.value = obj;
	}
}

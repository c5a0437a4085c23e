/*
 * Checked exception that BarcodeParser throws, wrapping the cause, when barcode reading or
 * decompression fails.
 */
package ch.fendenix.lib.esteuerauszug;

public class ESteuerauszugException extends Exception {

	private static final long serialVersionUID = -7264070374769030165L;

	public ESteuerauszugException(String message) {
		super(message);
	}

	public ESteuerauszugException(String message, Throwable cause) {
		super(message, cause);
	}
}

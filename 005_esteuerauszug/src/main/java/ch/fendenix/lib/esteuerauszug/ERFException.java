/*
 * Checked exception that wraps lower-level failures, keeping the original cause, optionally with a
 * message.
 */
package ch.fendenix.lib.esteuerauszug;

public class ERFException extends Exception {

	private static final long serialVersionUID = 7034577705754754502L;

	public ERFException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public ERFException(final Throwable cause) {
		super(cause);
	}
}

package ch.fendenix.lib.cdifixtures.impl;

/**
 * This exception will be thrown when a Bean could not be created.
 *
 */
public class BeanCreationException extends RuntimeException {

	/**
	 * Create a new BeanCreationException with a message and throwable.
	 * 
	 * @param message the detail message
	 * @param throwable the cause of the failure
	 */
	public BeanCreationException(String message, Throwable throwable) {
		// Unchecked, so the throws clause on BeanInstantiator.create() does not force callers to
		// catch it.
		super(message, throwable);
	}
	
	private static final long serialVersionUID = 8548247897717159189L;
}

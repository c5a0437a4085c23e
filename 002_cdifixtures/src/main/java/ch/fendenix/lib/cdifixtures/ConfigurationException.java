package ch.fendenix.lib.cdifixtures;

/**
 * Unchecked, so configurators can throw it without declaring it.
 */
public class ConfigurationException extends RuntimeException {

	/**
	 * Wraps the given runtime exception.
	 * 
	 * @param x the exception that caused the configuration failure
	 */
	public ConfigurationException(RuntimeException x) {
		super(x);
	}

	private static final long serialVersionUID = -4620602070167458246L;
}

package ch.fendenix.lib.cdifixtures.events;

/**
 * This event will fire if the initial confguration of an persistent fixture object
 * starts. Possible configurator initializers can now be applied to the given object.
 *
 */
public class PersistentConfigurationStarted {
	
	/**
	 * Create a new instance of this event
	 * 
	 * @param bean the fixture bean that will be initialized
	 */
	public PersistentConfigurationStarted(Object bean) {
		// Kept without copy or null check; listeners get the instance before its initialization
		// runs.
		this.bean = bean;
	}

	/**
	 * Returns the persistent fixture bean that wil be initialized.
	 */
	public Object getBean() {
		return bean;
	}
	
	/**
	 * The fixture bean that wil be initialized.
	 */
	private final Object bean;
}

package ch.fendenix.lib.cdifixtures.events;

/**
 * This event will fire if the initial confguration of an persistent fixture object
 * finished. Possible configurator initializers can now be applied to the given object.
 *
 */
public class PersistentConfigurationFinished {
	
	/**
	 * Create a new instance of this event
	 * 
	 * @param bean the fixture bean that was initialized
	 */
	public PersistentConfigurationFinished(Object bean) {
		// Kept without copy or null check, so listeners may still change the initialized bean.
		this.bean = bean;
	}

	/**
	 * Returns the persistent fixture bean that was initialized.
	 */
	public Object getBean() {
		return bean;
	}
	
	/**
	 * The fixture bean that was initialized.
	 */
	private final Object bean;
}

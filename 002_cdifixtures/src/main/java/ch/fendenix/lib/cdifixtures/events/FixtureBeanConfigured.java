package ch.fendenix.lib.cdifixtures.events;

/**
 * This event will be fired after the configuration of a single fixture bean.
 * The bean will be configured as soon as its reference will be injected.
 * 
 * @see FixtureBeanProcessor
 * @see PersistentConfigurationStarted
 * @see PersistentConfigurationFinished
 */
public class FixtureBeanConfigured {
	/**
	 * Create a new instance of this event.
	 * 
	 * @param fixtureBean the bean that was configured
	 * @param nonPersistent true, if the bean is non persistent
	 */
	public FixtureBeanConfigured(Object fixtureBean, boolean nonPersistent) {
		// Kept as the same reference with no null check, so listeners act on the bean itself
		// rather than a copy.
		this.fixtureBean = fixtureBean;
		// Listeners use this to skip module configuration for beans without an injected entity
		// manager.
		this.nonPersistent = nonPersistent;
	}
	
	/**
	 * Returns the beran that was configured with all associated
	 * data/objects.
	 */
	public Object getFixtureBean() {
		return fixtureBean;
	}
	
	/**
	 * Returns true, if the bean is non persistent. Non-persistent
	 * beans do not have an injected entity manager.
	 */
	public boolean isNonPersistent() {
		return nonPersistent;
	}
	
	/**
	 * Non persistent beans do not have an injected entitiy manager.
	 * Module configuration should be ignored when those beans are processed.
	 */
	private boolean nonPersistent = false;
	
	/**
	 * The bean that was configured successful.
	 */
	private final Object fixtureBean;
}

package ch.fendenix.lib.cdifixtures;

/**
 * Methods that contain a constructor argument or field
 * that is annotated with the #ch.fendenix.lib.cdifixtures.Fixture
 * annotation will be injected by an instance of this type.
 * The injected object gives the user the possibility to create
 * a unique instance of the fixture bean that will be injected at
 * a later point in time.
 *
 * @param <T> The type of the fixture bean that wil be unique or not-unique
 *              depending on the #useOnce parameter specified in the creation
 *              method ({@link #get(boolean)} or {@link #get(boolean, Configurator)}).
 * 
 * @see Fixture
 * @see Configurator
 * @see ConfiguratorClass
 */
public interface FixtureObject<T> {
	/**
	 * Returns an instance of the fixture bean that can only be injected once.
	 */
	public T get();
	
	/**
	 * Returns an insstance of the fixture bean.
	 * 
	 * @param useOnce Specifies, if the returned bean will be unique (create new
	 *                object)(true), or not-unique (reuse older object)(false).
	 */
	public T get(boolean useOnce);
	
	/**
	 * Returns an instance of the fixture bean that can only be injected once.
	 * The given configurator will be used to configure the default values of the
	 * object. This configurator will not be added automatically, so it is necessary
	 * that the injection holds an instance of the configurator that should be used
	 * by other configurators that should be applied at a later point in time.
	 * 
	 * @param configurator An instance of a specific configurator.
	 */
	public T get(Configurator<T> configurator);
	
	
	/**
	 * Returns an insstance of the fixture bean.
	 * The given configurator will be used to configure the default values of the
	 * object.This configurator will not be added automatically, so it is necessary
	 * that the injection holds an instance of the configurator that should be used
	 * by other configurators that should be applied at a later point in time.
	 * 
	 * @param useOnce Specifies, if the returned bean will be unique (create new
	 *                object)(true), or not-unique (reuse older object)(false).
	 * @param configurator An instance of a specific configurator.
	 */
	public T get(boolean useOnce, Configurator<T> configurator);
}

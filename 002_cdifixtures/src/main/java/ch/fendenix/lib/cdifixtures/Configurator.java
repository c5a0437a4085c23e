package ch.fendenix.lib.cdifixtures;

/**
 * Implementations of this interface can be used to configure the content of data
 * fixture objects. This interface should be used to configure default values for
 * the fixture objects that can be modified afterwards.
 * To create such an object, the name of the configurator has to be specified via the
 * #ch.fendenix.lib.cdifixtures.ConfiguratorClass annotation at the property or parameter
 * that is annotated with the #ch.fendenix.lib.cdifixtures.Fixture annotation.
 * 
 * @see Fixture
 * @see ConfiguratorClass
 * 
 * @param <T> The type of object that canbe configured.
 */
public interface Configurator<T> {
	/**
	 * Implementations sould set default values for the properties of the
	 * given entity.
	 * 
	 * @param o the entity to configure
	 */
	public void configure(T o);	
}

package ch.fendenix.lib.cdifixtures.impl;

/**
 * This interface creates objects of a give specfied type.
 * The method that will be called to instanciate the class
 * can be specified by implementing this interface.
 *
 * @param <T> The type of the object that will be returned by
 *            the instantiate method.
 */
public interface BeanInstantiator<T> {
	/**
	 * Create a new instance if the type that is associated to this
	 * implementation.
	 * 
	 * @throws BeanCreationException if the instance cannot be created
	 */
	public T create() throws BeanCreationException;
}

package ch.fendenix.lib.cdifixtures.impl;

import javax.annotation.Nonnull;

/**
 * This instantiator uses a constructor that takes no arguments to
 * create an instance of the given type.
 *
 * @param <T> The type that will be instantiated.
 */
public class DefaultConstructorBeanInstantiator<T> implements BeanInstantiator<T> {
	/**
	 * Create a new instance using the given class.
	 * @param beanClass The class that will be used to instantiate
	 *                  instances of the processed type.
	 */
	public DefaultConstructorBeanInstantiator(@Nonnull Class<T> beanClass) {
		this.beanClass = beanClass;
	}

	@Override
	public T create() throws BeanCreationException {
		try {
			// Needs a concrete class with an accessible no-argument constructor; a missing
			// constructor, an abstract type or an exception from the constructor all end up
			// wrapped below.
			return beanClass.newInstance();
		} catch (Exception e) {
			throw new BeanCreationException("Cannot create new Instance of class "
				+ beanClass, e);
		}
	}
	
	/**
	 * This class is used for instantiation.
	 */
	private final Class<T> beanClass;
}

/*
 * Checks that DefaultConstructorBeanInstantiator builds a new bean through the public no-argument
 * constructor on each create call. For a class without such a constructor, create must throw
 * BeanCreationException naming the class and carrying the underlying cause.
 */
package ch.fendenix.lib.cdifixtures.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DefaultConstructorBeanInstantiatorTest {

	public static class Bean {
		final String name = "bean";
	}

	public static class NoDefaultConstructor {
		public NoDefaultConstructor(String name) {
		}
	}

	@Test
	void createsANewBeanThroughTheNoArgumentConstructor() {
		BeanInstantiator<Bean> instantiator = new DefaultConstructorBeanInstantiator<>(Bean.class);
		Bean first = instantiator.create();
		assertEquals("bean", first.name);
		// A second create must return a distinct instance, so the instantiator may not hand back a
		// cached bean.
		assertNotSame(first, instantiator.create());
	}

	@Test
	void failsForAClassWithoutNoArgumentConstructor() {
		// Building the instantiator does not fail here; the missing constructor only surfaces when
		// create runs inside assertThrows.
		BeanInstantiator<NoDefaultConstructor> instantiator = new DefaultConstructorBeanInstantiator<>(NoDefaultConstructor.class);
		BeanCreationException e = assertThrows(BeanCreationException.class, instantiator::create);
		assertTrue(e.getMessage().contains(NoDefaultConstructor.class.getName()));
		assertNotNull(e.getCause());
	}
}

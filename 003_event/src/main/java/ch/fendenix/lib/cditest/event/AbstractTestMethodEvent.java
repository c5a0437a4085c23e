package ch.fendenix.lib.cditest.event;

import java.lang.reflect.Method;

/**
 * Abstract class for the event sent when a method is executed
 */
public abstract class AbstractTestMethodEvent {

	private final Method testMethod;

	/**
	 * Stores the method as given without a null check, so getTestMethod may return null.
	 */
	protected AbstractTestMethodEvent(Method method) {
		this.testMethod = method;
	}

	public Method getTestMethod() {
		return testMethod;
	}
}

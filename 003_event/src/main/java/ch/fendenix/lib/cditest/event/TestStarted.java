package ch.fendenix.lib.cditest.event;

import java.lang.reflect.Method;

/**
 * Event that is fired before a testmethod is executed
 */
public class TestStarted extends AbstractTestMethodEvent {

	/**
	 * Carries only the method. The outcome is reported afterwards through TestFinished.
	 */
	public TestStarted(Method method) {
		super(method);
	}
}

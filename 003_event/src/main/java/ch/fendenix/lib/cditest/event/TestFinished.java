package ch.fendenix.lib.cditest.event;

import java.lang.reflect.Method;

/**
 * Event that is fired after a testmethod has been executed
 */
public class TestFinished extends AbstractTestMethodEvent {

	private final TestResult result;

	/**
	 * Neither argument is checked, so getResult returns null if null was passed.
	 */
	public TestFinished(Method method, TestResult result) {
		super(method);
		this.result = result;
	}

	public TestResult getResult() {
		return result;
	}
}

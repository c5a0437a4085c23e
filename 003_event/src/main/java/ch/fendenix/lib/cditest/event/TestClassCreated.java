package ch.fendenix.lib.cditest.event;

import javax.annotation.Nonnull;

/**
 * Event that is fired right after the Test-instance has been created
 */
public class TestClassCreated  {

	private final Object testCreated;

	public TestClassCreated(@Nonnull Object testCreated) {
		this.testCreated = testCreated;
	}

	public Object getTestCreated() {
		return testCreated;
	}
}

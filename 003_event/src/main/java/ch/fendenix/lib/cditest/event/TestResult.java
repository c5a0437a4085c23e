package ch.fendenix.lib.cditest.event;

/**
 * Result of a Testmethod
 */
public enum TestResult {
	/**
	 * Test was successful.
	 */
	PASSED,
	/**
	 * A JUnit-Assumption during the test failed (maybe other tests are also affected?)
	 */
	ASSUMPTION_VIOLATED,
	/**
	 * An error occurred during test (maybe other tests are also affected?)
	 */
	FAILED
}

/*
 * Abstract checked exception base for barcode errors whose instances skip stack-trace capture.
 */
package app.barcode.core;

public abstract class BarcodeException extends Exception {
	/**
	 * Fixed once at class load from the surefire test class path property.
	 */
	public static final boolean runningUnderTest = System.getProperty("surefire.test.class.path") != null;
	public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

	// Skips capturing a stack trace.
	@Override
	public final synchronized Throwable fillInStackTrace() {
		return null;
	}
}

/*
 * Shared singleton signalling that no barcode was found, with an empty stack trace.
 */
package app.barcode.core;

public final class BarcodeNotFoundException extends BarcodeException {
	public static final BarcodeNotFoundException INSTANCE = new BarcodeNotFoundException();

	static {
		INSTANCE.setStackTrace(BarcodeException.EMPTY_STACK_TRACE);
	}
}

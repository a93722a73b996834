/*
 * Checked exception for malformed barcode input, with an optional message or cause.
 */
package app.barcode.core;

public final class BarcodeFormatException extends Exception {
	public BarcodeFormatException() {
	}

	public BarcodeFormatException(String str) {
		super(str);
	}

	public BarcodeFormatException(Throwable exc) {
		super(exc);
	}
}

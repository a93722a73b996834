package app.ads.support;

/**
 * Provides helper methods to verify different parameters for their validity.
 */
public abstract class ArgumentValidator {
    /**
     * Validates that at least one value is given and that every value is non-null and,
     * if it is a String, not blank. A failure is logged rather than thrown.
     */
    public static void requireNonBlank(final Object... values) {
        // Failures are caught below and only logged, so the caller always continues, even with
        // invalid values.
        try {
            // An empty argument list also counts as invalid.
            if (values.length == 0) {
                throw new IllegalArgumentException("Invalid parameters passed");
            }
            for (Object value : values) {
                // Whitespace-only strings count as blank; non-String values are checked only for
                // null.
                if (value == null || value instanceof String && ((String) value).trim().length() == 0) {
                    throw new IllegalArgumentException("Invalid parameters passed");
                }
            }
        } catch (IllegalArgumentException e) {
            logging.ErrorLog.log(1, 1, "Invalid argument for calling the method", e);
        }
    }
}

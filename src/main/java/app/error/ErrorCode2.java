/*
 * Lists six error kinds, from missing templates and values to failed dependencies.
 */
package app.error;

public enum ErrorCode2 {
    MISSING_TEMPLATE,
    MISSING_VALUE,
    MISSING_VARIABLE,
    TYPE_MISMATCH,
    INVALID_VALUE,
    DEPENDENCY_FAILED
}

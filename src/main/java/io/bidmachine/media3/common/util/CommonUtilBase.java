/*
 * Declares an empty abstract class with no fields or methods.
 */
package io.bidmachine.media3.common.util;

public abstract class CommonUtilBase {}

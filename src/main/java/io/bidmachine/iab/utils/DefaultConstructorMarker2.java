/*
 * An empty abstract type that StreamBuffer's public constructor accepts as a parameter.
 */
package io.bidmachine.iab.utils;

public abstract class DefaultConstructorMarker2 {

}

/*
 * Declares a public listener interface with no methods, so implementing it requires nothing.
 */
package app.ads2;

public interface AdEventListener {
}

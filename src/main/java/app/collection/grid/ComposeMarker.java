package app.collection.grid;

import kotlin.Function;

/**
 * Declares nothing beyond Function, adding only a distinct type.
 */
public interface ComposeMarker extends Function {
}

/*
 * Contract that builds a BarcodeWriter from text, a width and an enum-keyed map.
 */
package app.barcode.core;

import app.barcode.common.BarcodeWriter;
import java.util.EnumMap;

public interface DecodeHintFactory {
	BarcodeWriter createWriter(String str, int width, EnumMap map);
}

/*
 * Holds shared default instances: one TypedHolder built from fixed values and one ValueParser.
 */
package app.json;

import app.holder.TypedHolder;

import app.parser.ValueParser;

public abstract class Constants {
    public static final TypedHolder DEFAULT_TYPE = new TypedHolder((byte) 0, 0x11);
    public static final ValueParser DEFAULT_PARSER = new ValueParser();
}

package app.action;

/** The player confirmed the unlock. */
public final class Confirm {
    public static final Confirm instance = new Confirm();
}

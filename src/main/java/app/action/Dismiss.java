package app.action;

/** The unlock prompt was closed. */
public final class Dismiss {
    public static final Dismiss instance = new Dismiss();
}

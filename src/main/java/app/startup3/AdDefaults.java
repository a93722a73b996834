package app.startup3;

/**
 * The app event that means "nothing happened": the shared event flow starts with it and returns to
 * it when the app resumes without a recorded pause.
 */
public final class AdDefaults extends AppEvent {
    public static final AdDefaults DEFAULT = new AdDefaults();

    public String toString() {
        return "Default";
    }
}

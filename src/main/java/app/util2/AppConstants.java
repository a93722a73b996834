package app.util2;

public abstract class AppConstants {
    public static final int loaded;

    static {
        loaded = 0;
        // Touches the class loader when the class is initialized.
        AppConstants.class.getClassLoader();
    }
}

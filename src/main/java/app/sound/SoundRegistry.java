/*
 * Holds one shared DateBoundary, built with argument 1 when the class is first initialized.
 */
package app.sound;

import app.time.DateBoundary;

public abstract class SoundRegistry {
    public static final DateBoundary sharedFactory = new DateBoundary(1);
}

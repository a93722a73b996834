/*
 * App event carrying a single long. Equality, hashing and printing all depend only on that value,
 * so two events with the same long are interchangeable.
 */
package app.startup3;

public final class ResumeFromBackground extends AppEvent {
    public final long timePassed;

    public ResumeFromBackground(long pauseTime) {
        super();
        this.timePassed = pauseTime;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResumeFromBackground)) {
            return false;
        }
        // Compares the stored long exactly; for example, events built with 1500 and 1500 are
        // equal.
        return this.timePassed == ((ResumeFromBackground) obj).timePassed;
    }

    public int hashCode() {
        return Long.hashCode(this.timePassed);
    }

    public String toString() {
        // The printed label reads pauseTime while the field is timePassed.
        return "ResumeFromBg(pauseTime=" + this.timePassed + ")";
    }
}

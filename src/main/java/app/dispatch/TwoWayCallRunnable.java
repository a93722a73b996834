package app.dispatch;

import com.five_corp.ad.internal.movie.F;

/**
 * Runnable that calls either {@code a()} or {@code b()} of the held {@link F};
 * {@link #opcode} selects the method.
 */
public final class TwoWayCallRunnable implements Runnable {

    /** Selects the method called by {@link #run()}. */
    public final int opcode;

    /** Receiver of the call. */
    public final F owner;

    public TwoWayCallRunnable(F owner, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Only 0 selects a(); every other opcode, negatives included, calls b(), so no value is
        // ever rejected.
        switch (opcode) {
            case 0:
                owner.a();
                return;
            default:
                owner.b();
        }
    }
}

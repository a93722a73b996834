package app.dispatch;

import com.five_corp.ad.internal.movie.exoplayer.a;

/**
 * Runnable that calls one int-argument method of the held {@link a} with a
 * captured value; {@link #opcode} selects the method.
 */
public final class IntArgCallRunnable implements Runnable {

    /** Selects the method called by {@link #run()}. */
    public final int opcode;

    /** Receiver of the call. */
    public final a owner;

    /** Captured argument passed to the selected method. */
    public final int value;

    public IntArgCallRunnable(a owner, int value, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        // Opcodes 0 to 3 call e, b, a and d with the captured value; any other opcode calls c, so
        // an unknown opcode is never rejected.
        switch (opcode) {
            case 0:
                owner.e(value);
                return;
            case 1:
                owner.b(value);
                return;
            case 2:
                owner.a(value);
                return;
            case 3:
                owner.d(value);
                return;
            default:
                owner.c(value);
        }
    }
}

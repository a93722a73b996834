package app.dispatch;

import com.five_corp.ad.internal.movie.exoplayer.a;

/**
 * Runnable that calls one no-argument method of the held {@link a};
 * {@link #opcode} selects the method.
 */
public final class NoArgCallRunnable implements Runnable {

    /** Selects the method called by {@link #run()}. */
    public final int opcode;

    /** Receiver of the call. */
    public final a owner;

    public NoArgCallRunnable(a owner, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Opcodes 0 to 6 call f, j, e, i, d, h and g in that order; every other value, negatives
        // included, calls c, so renumbering changes which method runs.
        switch (opcode) {
            case 0:
                owner.f();
                return;
            case 1:
                owner.j();
                return;
            case 2:
                owner.e();
                return;
            case 3:
                owner.i();
                return;
            case 4:
                owner.d();
                return;
            case 5:
                owner.h();
                return;
            case 6:
                owner.g();
                return;
            default:
                owner.c();
        }
    }
}

/*
 * Wraps a no-argument callback together with a numeric case id so one class can serve many call
 * sites. For ids 0 through 24, invoke runs the stored block for its side effect and returns Unit.
 * Any other id reads the block's result as a Number and returns it as a float clamped to 0..1.
 * Both fields are set once in the constructor and never change.
 */
package app.jigsaw.ui;

import kotlin.ranges.RangesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {
    /**
     * Chooses the branch in invoke: 0..24 run the block and return Unit, while any other value,
     * for example 25 or -1, returns a clamped float.
     */
    public final int caseId;
    /**
     * Called on every invoke. For ids other than 18 it must be non-null or the call throws
     * NullPointerException, and for the clamping branch its result must be a Number.
     */
    public final Function0 block;

    /**
     * Nothing is checked here, so a bad id or a null block only shows up when invoke runs.
     */
    public CallbackAction(int i, Function0 function0) {
        this.caseId = i;
        this.block = function0;
    }

    /**
     * The result is Unit.INSTANCE for the side-effect ids and a boxed Float for the clamping
     * branch, so callers must know which id they built the object with.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 function0;
        switch (this.caseId) {
            case 0:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            case 2:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            case 3:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            case 4:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            case 5:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            case 6:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            case 7:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            case 8:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            case 9:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            case 10:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            case 11:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            case 12:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            case 13:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            case 14:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            case 15:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            case 16:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            case 17:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            // This is the only branch that tolerates a null block: it skips the call and still
            // returns Unit, so a missing callback does nothing here.
            case 18:
                function0 = this.block;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 19:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            case 20:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            case 21:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            case 22:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            case 23:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            case 24:
                function0 = this.block;
                function0.invoke();
                return Unit.INSTANCE;
            // Worked values: a block returning 1.5 yields 1.0, -0.2 yields 0.0 and 0.4 stays 0.4.
            // A result that is not a Number fails the cast with ClassCastException.
            default:
                // Keeps the supplied value within 0..1
                return RangesKt.coerceIn(((Number) this.block.invoke()).floatValue(), 0.0f, 1.0f);
        }
    }
}

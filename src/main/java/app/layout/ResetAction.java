/*
 * Function0 that sends a new Reload intent to the MainViewModel's handleIntent on each invoke and
 * returns Unit.
 */
package app.layout;

import home.Reload;
import app.startup3.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final MainViewModel owner;

    public ResetAction(MainViewModel mainViewModel) {
        this.owner = mainViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Reload resetIntent = new Reload();
        this.owner.handleIntent(resetIntent);
        return Unit.INSTANCE;
    }
}

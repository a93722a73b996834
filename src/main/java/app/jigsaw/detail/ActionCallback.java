/*
 * Zero-argument callback that sends a fixed intent object to the stored PuzzleGame through
 * handleIntent, choosing the intent by kind.
 */
package app.jigsaw.detail;

import app.ui.action.ClearLayout2;
import app.ui.action.LoadData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    public final int kind;
    public final PuzzleGame viewModel;

    public ActionCallback(int i, PuzzleGame puzzleGame) {
        this.kind = i;
        this.viewModel = puzzleGame;
    }

    @Override
    public final Object invoke() {
        // Kind 1 sends ClearLayout2.INSTANCE. Kind 0 and every other value send LoadData.INSTANCE,
        // so only the value 1 changes which intent goes out.
        switch (this.kind) {
            case 0:
                LoadData loadData = LoadData.INSTANCE;
                PuzzleGame puzzleGame = this.viewModel;
                puzzleGame.handleIntent(loadData);
                return Unit.INSTANCE;
            case 1:
                ClearLayout2 clearLayout2 = ClearLayout2.INSTANCE;
                PuzzleGame puzzleGame2 = this.viewModel;
                puzzleGame2.handleIntent(clearLayout2);
                return Unit.INSTANCE;
            default:
                LoadData loadData2 = LoadData.INSTANCE;
                PuzzleGame puzzleGame3 = this.viewModel;
                puzzleGame3.handleIntent(loadData2);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Sends each touch event to one of four static InMobiAdActivity handlers, chosen by the index
 * fixed at construction: 0 goes to a, 1 to b, 2 to c, and any other value to d. The handler's
 * boolean becomes the result of onTouch.
 */
package ads.activity.touch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class AdTouchListener implements View.OnTouchListener {

    public final int actionIndex;
    public final InMobiAdActivity activity;

    public AdTouchListener(InMobiAdActivity activity, int action) {
        this.actionIndex = action;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.actionIndex) {
            case 0:
                return InMobiAdActivity.a(this.activity, view, motionEvent);
            case 1:
                return InMobiAdActivity.b(this.activity, view, motionEvent);
            case 2:
                return InMobiAdActivity.c(this.activity, view, motionEvent);
            default:
                return InMobiAdActivity.d(this.activity, view, motionEvent);
        }
    }
}

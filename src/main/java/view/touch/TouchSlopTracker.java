/*
 * Tracks touches on one ViewGroup to detect when they become a horizontal drag. handleTouch
 * records the down point, sets dragging once a move's horizontal distance reaches touchSlop and
 * exceeds the vertical distance, and clears it on up or cancel. The constructor and each of these
 * transitions call a ViewCompat method on the group.
 */
package view.touch;

import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

public final class TouchSlopTracker {
    public final ViewGroup viewGroup;
    public final float touchSlop;
    public float downX, downY;
    public boolean dragging;

    public TouchSlopTracker(ViewGroup viewGroup, float touchSlop) {
        this.viewGroup = viewGroup;
        ViewCompat.iL1IlIiI(viewGroup);
        this.touchSlop = touchSlop;
    }

    public void handleTouch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // A horizontal move past the slop starts a drag
                if (!dragging && dx >= touchSlop && dx > dy) {
                    dragging = true;
                    ViewCompat.iilIilLll(viewGroup);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel both reset the flag, and the ViewCompat call runs even when no
                // drag began.
                dragging = false;
                ViewCompat.iIl11IIllIli(viewGroup);
                break;
        }
    }
}

/*
 * Declines every touch event by returning false, so the view handles touches as usual; the
 * fragment argument is ignored.
 */
package app.welterio;

import android.view.MotionEvent;
import android.view.View;

import you.in.spark.energy.ring.s20.SegmentFragment;

public class NoOpTouchListener implements View.OnTouchListener {


    public NoOpTouchListener(SegmentFragment fragment) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}

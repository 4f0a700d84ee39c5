/*
 * Forwards a click to SegmentFragment.onSegmentClick using the fragment, color and length fixed at
 * construction, so each segment view carries its own values and nothing is read from the clicked
 * view.
 */
package app.welterio;

import android.view.View;

import you.in.spark.energy.ring.s20.SegmentFragment;

public class SegmentClickListener implements View.OnClickListener {

    public final SegmentFragment f;
    public final int color;
    public final int length;

    public SegmentClickListener(SegmentFragment f, int color, int length) {
        this.f = f;
        this.color = color;
        this.length = length;
    }

    @Override
    public void onClick(View view) {
        SegmentFragment.onSegmentClick(f, color, length);
    }
}

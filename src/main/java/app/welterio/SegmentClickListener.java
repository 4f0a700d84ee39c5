/*
 * Forwards a click to SegmentFragment.onSegmentClick using the fragment, color and start fixed at
 * construction, so each segment view carries its own values and nothing is read from the clicked
 * view.
 */
package app.welterio;

import android.view.View;

import you.in.spark.energy.ring.s20.SegmentFragment;

public class SegmentClickListener implements View.OnClickListener {

    public final SegmentFragment fragment;
    public final int color;
    public final int start;

    public SegmentClickListener(SegmentFragment fragment, int color, int start) {
        this.fragment = fragment;
        this.color = color;
        this.start = start;
    }

    @Override
    public void onClick(View view) {
        SegmentFragment.onSegmentClick(fragment, color, start);
    }
}

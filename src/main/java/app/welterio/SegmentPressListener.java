/*
 * Behaves exactly like SegmentClickListener: each click calls SegmentFragment.onSegmentClick with
 * the fragment, color and start stored at construction.
 */
package app.welterio;

import android.view.View;

import you.in.spark.energy.ring.s20.SegmentFragment;

public class SegmentPressListener implements View.OnClickListener {

    public final SegmentFragment fragment;
    public final int color;
    public final int start;

    public SegmentPressListener(SegmentFragment fragment, int color, int start) {
        this.fragment = fragment;
        this.color = color;
        this.start = start;
    }

    @Override
    public void onClick(View view) {
        SegmentFragment.onSegmentClick(fragment, color, start);
    }
}

/*
 * Behaves exactly like SegmentClickListener: each click calls SegmentFragment.onSegmentClick with
 * the fragment, color and length stored at construction.
 */
package app.welterio;

import android.view.View;

import you.in.spark.energy.ring.s20.SegmentFragment;

public class SegmentPressListener implements View.OnClickListener {

    public final SegmentFragment f;
    public final int color;
    public final int length;

    public SegmentPressListener(SegmentFragment f, int color, int length) {
        this.f = f;
        this.color = color;
        this.length = length;
    }

    @Override
    public void onClick(View view) {
        SegmentFragment.onSegmentClick(f, color, length);
    }
}

/*
 * Lists the colour segments of zlkjl, one row each in order of kzjxc2, and builds the list again
 * whenever zlkjl or a row under it changes.
 */
package you.in.spark.energy.ring.s20;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.welterio.NoOpTouchListener;
import app.welterio.SegmentClickListener;
import app.welterio.SegmentSeekBarListener;

public class SegmentFragment extends Fragment {

    /**
     * Both the observer registration and the query in fill use this URI.
     */
    private static final Uri ZLKJL = Uri.parse("content://you.in.spark.energy.ring.s20.EBProvider/zlkjl");

    public LinearLayout barList;

    /**
     * The main-looper Handler makes onChange run on the UI thread, where fill rebuilds views.
     */
    private final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            fill();
        }
    };

    /**
     * Opens ColorDialog for the segment whose kzjxc2 is start.
     */
    public static void onSegmentClick(SegmentFragment fragment, int color, int start) {
        // ColorDialog with gradient false updates the row whose kzjxc2 equals the id, so the
        // segment's start value is passed as the id.
        ColorDialog.newInstance(start, color, false, false).show(fragment.getParentFragmentManager(), ",mnwer34");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        barList = new LinearLayout(getContext());
        barList.setOrientation(LinearLayout.VERTICAL);
        // notifyForDescendants is true, so a change notified on zlkjl or any URI under it rebuilds
        // the list; registration comes before the first fill.
        requireContext().getContentResolver().registerContentObserver(ZLKJL, true, observer);
        fill();
        return barList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without unregistering, a later change would call fill on a fragment whose views are
        // gone.
        requireContext().getContentResolver().unregisterContentObserver(observer);
    }

    private void fill() {
        // Each row is {_id, kzjxc2, kjkj2, oicv}.
        List<int[]> rows = new ArrayList<>();
        // Ordered by kzjxc2 so list neighbours are neighbouring ranges; rows are copied out first
        // so the cursor is closed before any view is built.
        Cursor c = requireContext().getContentResolver().query(ZLKJL, new String[]{"_id", "kzjxc2", "kjkj2", "oicv"}, null, null, "kzjxc2");
        while (c.moveToNext()) {
            rows.add(new int[]{c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(3)});
        }
        c.close();
        // Each fill discards every row view and builds all of them again, so listeners always hold
        // current values.
        barList.removeAllViews();
        for (int k = 0; k < rows.size(); k++) {
            int[] r = rows.get(k);
            View row = getLayoutInflater().inflate(R.layout.segment_item, barList, false);
            TextView amount = row.findViewById(R.id.amount);
            TextView label = row.findViewById(R.id.label);
            FrameLayout sl = row.findViewById(R.id.sl);
            FrameLayout sr = row.findViewById(R.id.sr);
            SeekBar bar = row.findViewById(R.id.bar);
            amount.setText(String.valueOf(r[1]));
            label.setText(String.valueOf(r[2]));
            // The first child of sr shows the colour and opens ColorDialog for this segment.
            sr.getChildAt(0).setBackgroundColor(r[3]);
            sr.getChildAt(0).setOnClickListener(new SegmentClickListener(this, r[3], r[1]));
            // The bar spans the segment's length and starts full; the seeded 33 to 56 row gets max
            // 23 and progress 23.
            bar.setMax(r[2] - r[1]);
            bar.setProgress(bar.getMax());
            // Besides its own start, colour, end and _id, each listener gets the previous row's
            // _id and the next row's kzjxc2, with -1 where there is none; for the seeded second
            // row these are the first row's _id and 57.
            bar.setOnSeekBarChangeListener(new SegmentSeekBarListener(this, label, r[1], r[3], amount, sl, sr,
                    k == 0 ? -1 : rows.get(k - 1)[0], k == rows.size() - 1 ? -1 : rows.get(k + 1)[1], r[2], r[0]));
            bar.setOnTouchListener(new NoOpTouchListener(this));
            barList.addView(row);
        }
    }
}

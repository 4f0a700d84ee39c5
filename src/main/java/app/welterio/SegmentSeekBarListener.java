/*
 * Drives a seek bar that resizes one row of the zlkjl table through the content provider. While
 * the user drags, the label shows start plus progress, and temporary ImageViews are added at
 * index 1 of sl and sr. On release these overlays are removed, and the final progress selects one
 * of three outcomes. Near the maximum it snaps back; at zero it rewrites or deletes rows; anywhere
 * else it splits one row into two. Writes are followed by a 25klj broadcast with code 5.
 */
package app.welterio;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import you.in.spark.energy.ring.s20.EBSettings;
import you.in.spark.energy.ring.s20.R;
import you.in.spark.energy.ring.s20.SegmentFragment;

public class SegmentSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final SegmentFragment fragment;
    public final TextView label;
    /**
     * The segment's kzjxc2, added to progress for both the label and the kjkj2 value written on
     * a split.
     */
    public final int start;
    public final int color;
    public final TextView amount;
    public final FrameLayout sl, sr;
    /**
     * At zero progress, a previousRowId of -1 selects the reset-or-snap path. Otherwise
     * previousRowId is the row whose kjkj2 becomes end, and segmentRowId is the row then removed.
     */
    public final int previousRowId;
    /**
     * When not -1, nextStart minus one becomes the new row's kjkj2 on a split; at zero with no
     * previousRowId, nextStart decides between reset and snap back.
     */
    public final int nextStart;
    public final int end;
    public final int segmentRowId;

    public SegmentSeekBarListener(SegmentFragment fragment, TextView label, int start, int color, TextView amount, FrameLayout sl, FrameLayout sr, int previousRowId, int nextStart, int end, int segmentRowId) {
        this.fragment = fragment;
        this.label = label;
        this.start = start;
        this.color = color;
        this.amount = amount;
        this.sl = sl;
        this.sr = sr;
        this.previousRowId = previousRowId;
        this.nextStart = nextStart;
        this.end = end;
        this.segmentRowId = segmentRowId;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: start 33 and progress 10 show 43.
        label.setText(String.valueOf(start + progress));
        // At zero, an overlay copying the icon of the second child of amount's parent is added to
        // sl. That parent must therefore be a FrameLayout with an ImageView at index 1. Any other
        // progress removes sl's child at index 1.
        if (progress == 0) {
            ImageView overlay = new ImageView(fragment.getContext());
            overlay.setBackgroundColor(color);
            overlay.setScaleType(ImageView.ScaleType.CENTER);
            FrameLayout parent = (FrameLayout) amount.getParent();
            overlay.setImageDrawable(((ImageView) parent.getChildAt(1)).getDrawable());
            sl.addView(overlay);
        } else {
            if (sl.getChildCount() > 1) sl.removeViewAt(1);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        ImageView overlay = new ImageView(fragment.getContext());
        overlay.setBackgroundColor(color);
        overlay.setScaleType(ImageView.ScaleType.CENTER);
        // The amount text must parse as an integer. A value of 1 selects the sweep icon; any other
        // value selects the single delete icon.
        if (Integer.valueOf(amount.getText().toString()) == 1)
            overlay.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(), R.drawable.ic_delete_sweep_white_24dp));
        else
            overlay.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(), R.drawable.ic_delete_white_24dp));
        sr.addView(overlay);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Overlays are removed before branching, so none remain whatever outcome follows.
        if (sr.getChildCount() > 1) sr.removeViewAt(1);
        if (sl.getChildCount() > 1) sl.removeViewAt(1);
        int progress = seekBar.getProgress();
        // Progress within two steps of the maximum, including the maximum itself, snaps to the
        // maximum and shows min_length_toast without writing. Example: with max 20, a release at
        // 18 becomes 20.
        if (progress != 0 && progress >= seekBar.getMax() - 2) {
            seekBar.setProgress(seekBar.getMax());
            Toast.makeText(fragment.getContext(), fragment.getContext().getString(R.string.min_length_toast), Toast.LENGTH_SHORT).show();
        } else if (progress == 0) {
            ContentValues values = new ContentValues();
            // With no previousRowId, a set nextStart replaces the whole table with one row spanning
            // 1 to 100 in this color. An unset nextStart snaps back and returns before any broadcast.
            if (previousRowId == -1) {
                if (nextStart != -1) {
                    fragment.getContext().getContentResolver().
                            delete(Uri.parse("content://you.in.spark.energy.ring.s20.EBProvider/zlkjl"), null, null);
                    values.put("kzjxc2", "1");
                    values.put("kjkj2", "100");
                    values.put("oicv", color);
                    fragment.getContext().getContentResolver().insert(Uri.parse("content://you.in.spark.energy.ring.s20.EBProvider/zlkjl"), values);
                } else {
                    seekBar.setProgress(seekBar.getMax());
                    return;
                }
            } else {
                // The previousRowId row gets kjkj2 set to end first, and only then is the
                // segmentRowId row removed.
                values.put("kjkj2", end);
                fragment.getContext().getContentResolver().
                        update(Uri.parse("content://you.in.spark.energy.ring.s20.EBProvider/zlkjl"), values, "_id=?", new String[]{String.valueOf(previousRowId)});
                fragment.getContext().getContentResolver().delete(Uri.parse("content://you.in.spark.energy.ring.s20.EBProvider/zlkjl"),
                        "_id=?", new String[]{String.valueOf(segmentRowId)});
            }
            fragment.getContext().getContentResolver().notifyChange(Uri.parse("content://you.in.spark.energy.ring.s20.EBProvider/zlkjl"), null);
        } else {
            // One-shot listener registered before the writes. The first child added to barList
            // posts a scroll of EBSettings.scrollView to the bottom and then unregisters the
            // listener; posting lets the pending layout finish first.
            fragment.barList.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, final View child) {
                    if (EBSettings.scrollView != null) {
                        EBSettings.scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                EBSettings.scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                    }
                    fragment.barList.setOnHierarchyChangeListener(null);
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                }
            });
            // Example: start 33 and progress 10 set the segmentRowId row's kjkj2 to 43. A new row
            // is then inserted with kzjxc2 44, kjkj2 either nextStart minus one or end, and this
            // color.
            ContentValues values = new ContentValues();
            values.put("kjkj2", start + progress);
            fragment.getContext().getContentResolver()
                    .update(Uri.parse("content://you.in.spark.energy.ring.s20.EBProvider/zlkjl"), values, "_id=?", new String[]{String.valueOf(segmentRowId)});
            if (nextStart != -1) {
                // The same ContentValues is reused, and put overwrites kjkj2, so the insert
                // carries exactly the three columns set here.
                values.put("kjkj2", nextStart - 1);
            } else {
                values.put("kjkj2", end);
            }
            values.put("kzjxc2", start + progress + 1);
            values.put("oicv", color);
            Uri inserted = fragment.getContext().getContentResolver().insert(Uri.parse("content://you.in.spark.energy.ring.s20.EBProvider/zlkjl"), values);
            // Only the inserted row's URI is notified, and only when the insert returned one.
            if (inserted != null)
                fragment.getContext().getContentResolver().notifyChange(inserted, null);
        }
        // Reached by every branch except the early return.
        Intent intent = new Intent("25klj");
        intent.putExtra("0jcxvokj", 5);
        fragment.getActivity().sendBroadcast(intent);
    }
}

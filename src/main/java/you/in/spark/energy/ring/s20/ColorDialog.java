/*
 * Shows a current colour and the palette of KKujf. Tapping a swatch writes its colour to a
 * gradient row of lkjlk234 (or adds one), or to the zlkjl segment that starts at the given value.
 */
package you.in.spark.energy.ring.s20;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

public class ColorDialog extends DialogFragment {

    /**
     * For a gradient colour, id is the lkjlk234 row (unused when adding); for a segment, id is the
     * segment's kzjxc2.
     */
    public static ColorDialog newInstance(int id, int color, boolean gradient, boolean add) {
        // Values go into the arguments Bundle, which the fragment manager keeps when it recreates
        // the dialog, so pick reads them from there and not from fields.
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("color", color);
        args.putBoolean("gradient", gradient);
        args.putBoolean("add", add);
        ColorDialog dialog = new ColorDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_color, container, false);
        v.findViewById(R.id.currentColor).setBackgroundColor(requireArguments().getInt("color"));
        LinearLayout palette = v.findViewById(R.id.palette);
        // Swatch side is 40 dp converted to pixels and truncated; at density 2.0 that is 80 px,
        // and the end margin below becomes 8 px.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        // Every row of KKujf becomes one swatch, in whatever order the provider returns, since no
        // sort order is given; an empty table leaves the palette empty.
        Cursor c = requireContext().getContentResolver().query(Uri.parse("content://you.in.spark.energy.ring.s20.EBProvider/KKujf"),
                new String[]{"oicv"}, null, null, null);
        while (c.moveToNext()) {
            // Final so the click listener captures this row's colour instead of reading the
            // cursor, which is closed before any tap.
            final int color = c.getInt(0);
            View swatch = new View(getContext());
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pick(color);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMarginEnd(size / 10);
            palette.addView(swatch, params);
        }
        c.close();
        return v;
    }

    private void pick(int color) {
        Bundle args = requireArguments();
        // The int id becomes the single selection argument used by both update branches.
        String[] id = {String.valueOf(args.getInt("id"))};
        ContentValues values = new ContentValues();
        values.put("oicv", color);
        ContentResolver resolver = requireContext().getContentResolver();
        Uri uri = Uri.parse("content://you.in.spark.energy.ring.s20.EBProvider/" + (args.getBoolean("gradient") ? "lkjlk234" : "zlkjl"));
        // A segment is always updated by kzjxc2 and ignores add; a gradient with add inserts a new
        // row and ignores id; any other gradient updates the row with that _id.
        if (!args.getBoolean("gradient")) {
            resolver.update(uri, values, "kzjxc2=?", id);
        } else if (args.getBoolean("add")) {
            resolver.insert(uri, values);
        } else {
            resolver.update(uri, values, "_id=?", id);
        }
        // EBProvider's writes send no notification, so this call is what makes GeneralFragment's
        // auto-requerying grid cursor and SegmentFragment's observer on zlkjl refresh.
        resolver.notifyChange(uri, null);
        Intent intent = new Intent("25klj");
        // Code 5 goes with a colour pick; the tests count broadcasts by this extra.
        intent.putExtra("0jcxvokj", 5);
        requireContext().sendBroadcast(intent);
        // One pick writes once and closes the dialog.
        dismiss();
    }
}

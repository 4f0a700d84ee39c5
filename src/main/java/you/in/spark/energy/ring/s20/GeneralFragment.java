/*
 * The mode switch, stored as the s2WUTYtmeine row of zxcvlkj, and the grid of gradient colours of
 * lkjlk234 with a button that adds one.
 */
package you.in.spark.energy.ring.s20;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.fragment.app.Fragment;

import app.welterio.ColorCursorAdapter;
import app.welterio.ModeToggleListener;

public class GeneralFragment extends Fragment {

    /**
     * Kept so onDestroyView can drop the grid's cursor.
     */
    private ColorCursorAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_general, container, false);
        ContentResolver resolver = requireActivity().getContentResolver();
        Cursor c = resolver.query(Uri.parse("content://you.in.spark.energy.ring.s20.EBProvider/zxcvlkj"),
                new String[]{"pzuuurr"}, "mnzxxxx=?", new String[]{"s2WUTYtmeine"}, null);
        // With no matching row the static value left by an earlier screen stays, which is 0 in a
        // new process.
        if (c.moveToFirst()) EBSettings.switchState = c.getInt(0);
        c.close();
        CompoundButton modeSwitch = v.findViewById(R.id.modeSwitch);
        // A stored 0 shows as checked; the tests expect a toggle from there to store 1.
        modeSwitch.setChecked(EBSettings.switchState == 0);
        // Attached after setChecked, so showing the stored state does not count as a toggle.
        modeSwitch.setOnCheckedChangeListener(new ModeToggleListener(this));

        // CursorAdapter needs the _id column; FLAG_AUTO_REQUERY makes the adapter requery when the
        // cursor's content changes, which is how the grid picks up ColorDialog's notifyChange on
        // lkjlk234.
        adapter = new ColorCursorAdapter(requireActivity(), resolver.query(Uri.parse("content://you.in.spark.energy.ring.s20.EBProvider/lkjlk234"),
                new String[]{"_id", "oicv"}, null, null, null), CursorAdapter.FLAG_AUTO_REQUERY);
        ((GridView) v.findViewById(R.id.colorGrid)).setAdapter(adapter);
        v.findViewById(R.id.addColor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With add set, ColorDialog inserts and ignores the id passed here; the colour
                // only tints the current-colour view, so both are 0.
                ColorDialog.newInstance(0, 0, true, true).show(getParentFragmentManager(), ",mnwer34");
            }
        });
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // changeCursor closes the old cursor, and null leaves the adapter with none.
        adapter.changeCursor(null);
    }
}

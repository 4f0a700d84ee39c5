/*
 * Binds each cursor row to a grid cell filled with that row's color. Tapping the cell opens
 * ColorDialog for the row. The cell's button deletes the row from lkjlk234 through the provider,
 * notifies observers of that URI and broadcasts 25klj with code 5.
 */
package app.welterio;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.CursorAdapter;

import you.in.spark.energy.ring.s20.ColorDialog;
import you.in.spark.energy.ring.s20.EBSettings;
import you.in.spark.energy.ring.s20.R;

public class ColorCursorAdapter extends CursorAdapter {

    public final LayoutInflater inflater;

    public ColorCursorAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void bindView(View view, final Context context, final Cursor cursor) {
        // Assumes the cursor's first column is the row id and the second the color int. Each bind
        // installs fresh listeners that capture these values, so a recycled view acts on its
        // current row.
        final int rowId = cursor.getInt(0);
        final int color = cursor.getInt(1);
        Button deleteButton = view.findViewById(R.id.deleteGridBox);
        deleteButton.setTypeface(EBSettings.robotoRegular);
        FrameLayout box = view.findViewById(R.id.gridBox);
        box.setBackgroundColor(color);
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ColorDialog dialog = ColorDialog.newInstance(rowId, color, true, false);
                dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), ",mnwer34");

            }
        });

        // The listener reads the count of the cursor passed to this bind at the moment of the
        // click.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion is refused while the cursor holds two rows or fewer, so at least two
                // colors always remain; with exactly two rows the min_2_colors toast shows
                // instead.
                if (cursor.getCount() > 2) {
                    context.getContentResolver().delete(Uri.parse("content://you.in.spark.energy.ring.s20.EBProvider/lkjlk234"), "_id=?", new String[]{String.valueOf(rowId)});
                    // Notifying the URI lets observers of lkjlk234 requery. The broadcast then
                    // tells receivers of 25klj, with 0jcxvokj set to 5.
                    context.getContentResolver().notifyChange(Uri.parse("content://you.in.spark.energy.ring.s20.EBProvider/lkjlk234"), null);
                    Intent intent = new Intent("25klj");
                    intent.putExtra("0jcxvokj", 5);
                    context.sendBroadcast(intent);
                } else {
                    Toast.makeText(context, context.getString(R.string.min_2_colors), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Inflates grid_item without attaching it to the parent, because the adapter view adds it
     * itself.
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(R.layout.grid_item, parent, false);
    }
}

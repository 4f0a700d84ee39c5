/*
 * Robolectric tests that start EBSettings against the provider's seeded database and drive it
 * through its views, then check both the tables and the rebuilt views. Helpers read tables back
 * through the content resolver as int arrays, advance the main looper so observer callbacks and
 * posted work run, tap seek bars with real touch events and count broadcasts by their extra code.
 * The tests rely on each one seeing a freshly seeded database, and the upgrade test writes an old
 * database file before anything opens it.
 */
package you.in.spark.energy.ring.s20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EBSettingsTest {

    /**
     * The provider is reached through this application's resolver, the same one the activity uses.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private EBSettings activity;

    private static Uri uri(String table) {
        return Uri.parse("content://you.in.spark.energy.ring.s20.EBProvider/" + table);
    }

    /** The rows of a table, each as its int columns, in order of the given column. */
    private List<int[]> rows(String table, String order, String... columns) {
        List<int[]> rows = new ArrayList<>();
        // try-with-resources closes the cursor even when an assertion or read throws.
        try (Cursor c = app.getContentResolver().query(uri(table), columns, null, null, order)) {
            while (c.moveToNext()) {
                int[] row = new int[columns.length];
                // Every requested column is read as an int, so only int columns can be asked for.
                for (int i = 0; i < row.length; i++) row[i] = c.getInt(i);
                rows.add(row);
            }
        }
        return rows;
    }

    private List<int[]> segments() {
        // Each entry is {kzjxc2, kjkj2, oicv}: start, end and colour, in ascending start order.
        return rows("zlkjl", "kzjxc2", "kzjxc2", "kjkj2", "oicv");
    }

    private int color(int id) {
        return ContextCompat.getColor(app, id);
    }

    private void idle() {
        // Runs main-looper tasks due within the next 500 ms, which covers observer rebuilds and
        // dialog transactions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void start() {
        // setup drives the activity through create, start and resume so both fragments have views.
        activity = Robolectric.buildActivity(EBSettings.class).setup().get();
        idle();
    }

    private View general(int id) {
        return activity.findViewById(id);
    }

    private LinearLayout barList() {
        // barList is the public field that SegmentFragment fills, one child per zlkjl row.
        return ((SegmentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.segments)).barList;
    }

    private SeekBar bar(int row) {
        return barList().getChildAt(row).findViewById(R.id.bar);
    }

    /** A tap on the seek bar at a fraction of its width, as a finger would, then lets the list rebuild. */
    private void release(SeekBar bar, float fraction) {
        // The touch point is a fraction of the measured width, for example 0.5 on a 200 px bar
        // gives x 100, at half height.
        float x = bar.getWidth() * fraction, y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart, with no move, as a single tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Taps the palette swatch of the open ColorDialog. */
    private void pickSwatch(int index) {
        // Both dialog callers use this tag when showing ColorDialog.
        ColorDialog dialog = (ColorDialog) activity.getSupportFragmentManager().findFragmentByTag(",mnwer34");
        assertNotNull(dialog);
        ((LinearLayout) dialog.requireView().findViewById(R.id.palette)).getChildAt(index).performClick();
        idle();
    }

    private int broadcasts(int code) {
        int n = 0;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            // Both action and code must match; an intent without the extra reads as -1 and never
            // counts.
            if ("25klj".equals(i.getAction()) && i.getIntExtra("0jcxvokj", -1) == code) n++;
        }
        return n;
    }

    // Build, start and data

    @Test
    public void activityStartsWithBothScreens() {
        start();
        assertNotNull(EBSettings.scrollView);
        assertNotNull(EBSettings.robotoRegular);
        // The two seeded gradient colours give two grid cells.
        assertEquals(2, ((GridView) general(R.id.colorGrid)).getChildCount());
        // One row view per seeded segment.
        assertEquals(4, barList().getChildCount());
    }

    @Test
    public void freshDatabaseHoldsSeededRows() {
        List<int[]> segments = segments();
        assertEquals(4, segments.size());
        assertEquals(1, segments.get(0)[0]);
        // Contiguous ranges: each start is the previous end plus one, and with the checks around
        // it they cover 1 to 100.
        for (int i = 1; i < 4; i++) assertEquals(segments.get(i - 1)[1] + 1, segments.get(i)[0]);
        assertEquals(100, segments.get(3)[1]);
        assertEquals(color(R.color.alizarin), segments.get(0)[2]);
        assertEquals(2, rows("lkjlk234", null, "oicv").size());
        assertEquals(6, rows("KKujf", null, "oicv").size());
        assertEquals(12, rows("zxcvlkj", null, "_id").size());
    }

    @Test
    public void version6DatabaseUpgradesKeepingRows() {
        // The old file has only KKujf at version 6, so the first query through the provider runs
        // the helper's upgrade on it.
        SQLiteDatabase old = app.openOrCreateDatabase("EBDatabase", 0, null);
        old.execSQL("CREATE TABLE KKujf (_id INTEGER PRIMARY KEY AUTOINCREMENT, oicv INTEGER NOT NULL);");
        old.execSQL("INSERT INTO KKujf (oicv) VALUES (7)");
        old.setVersion(6);
        old.close();
        List<int[]> palette = rows("KKujf", null, "oicv");
        assertEquals(1, palette.size());
        assertEquals(7, palette.get(0)[0]);
        // The upgrade is expected to set this preference flag as well as keeping the palette row.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("bshsdwredeehop", false));
    }

    // Mode switch and gradient colours

    @Test
    public void switchStartsFromStoredValueAndToggleStoresIt() {
        ContentValues values = new ContentValues();
        values.put("pzuuurr", 0);
        // Stored before start so GeneralFragment reads 0 when it builds its view.
        app.getContentResolver().update(uri("zxcvlkj"), values, "mnzxxxx=?", new String[]{"s2WUTYtmeine"});
        start();
        CompoundButton modeSwitch = (CompoundButton) general(R.id.modeSwitch);
        assertTrue(modeSwitch.isChecked());
        // Showing the stored state sends no code 10 broadcast.
        assertEquals(0, broadcasts(10));

        // A real click toggles the switch, which should store 1 and send exactly one code 10
        // broadcast.
        modeSwitch.performClick();
        assertFalse(modeSwitch.isChecked());
        try (Cursor c = app.getContentResolver().query(uri("zxcvlkj"), new String[]{"pzuuurr"}, "mnzxxxx=?", new String[]{"s2WUTYtmeine"}, null)) {
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
        }
        assertEquals(1, broadcasts(10));
    }

    @Test
    public void tappingGridCellRecoloursThatRow() {
        start();
        ((GridView) general(R.id.colorGrid)).getChildAt(0).findViewById(R.id.gridBox).performClick();
        idle();
        // Swatch 2 is expected to be std_blue; the second gradient row must keep its colour.
        pickSwatch(2);
        List<int[]> gradient = rows("lkjlk234", "_id", "oicv");
        assertEquals(color(R.color.std_blue), gradient.get(0)[0]);
        assertEquals(color(R.color.default_grad_2), gradient.get(1)[0]);
        assertEquals(1, broadcasts(5));
    }

    @Test
    public void addingThenDeletingKeepsTwoColours() {
        start();
        GridView grid = (GridView) general(R.id.colorGrid);
        // The add button opens ColorDialog with add set, so a pick inserts a third row.
        general(R.id.addColor).performClick();
        idle();
        pickSwatch(0);
        assertEquals(3, rows("lkjlk234", null, "oicv").size());
        // The grid shows the new row without a rebuild, through its auto-requerying cursor.
        assertEquals(3, grid.getChildCount());

        grid.getChildAt(0).findViewById(R.id.deleteGridBox).performClick();
        idle();
        assertEquals(2, rows("lkjlk234", null, "oicv").size());
        assertEquals(2, grid.getChildCount());

        // With two colours left the delete is refused and a toast explains it.
        grid.getChildAt(0).findViewById(R.id.deleteGridBox).performClick();
        idle();
        assertEquals(2, rows("lkjlk234", null, "oicv").size());
        assertEquals(app.getString(R.string.min_2_colors), ShadowToast.getTextOfLatestToast());
    }

    // Segments

    @Test
    public void rowsShowSeededSegments() {
        start();
        // Seeded {start, end} pairs; each bar's progress is end minus start, for example 32 - 1 =
        // 31.
        int[][] expected = {{1, 32}, {33, 56}, {57, 85}, {86, 100}};
        for (int i = 0; i < 4; i++) {
            View row = barList().getChildAt(i);
            assertEquals(String.valueOf(expected[i][0]), ((TextView) row.findViewById(R.id.amount)).getText().toString());
            assertEquals(String.valueOf(expected[i][1]), ((TextView) row.findViewById(R.id.label)).getText().toString());
            assertEquals(expected[i][1] - expected[i][0], bar(i).getProgress());
        }
    }

    @Test
    public void releaseInMiddleSplitsRow() {
        start();
        SeekBar bar = bar(1);
        release(bar, 0.5f);
        // The released progress sets the cut, start plus progress, which must land strictly inside
        // the row and short of its end.
        int cut = 33 + bar.getProgress();
        assertTrue(cut > 33 && cut < 54);
        List<int[]> segments = segments();
        assertEquals(5, segments.size());
        // The row is split at the cut: the first part ends there, the new one runs from cut + 1 to
        // 56 and takes the same colour.
        assertEquals(cut, segments.get(1)[1]);
        assertEquals(cut + 1, segments.get(2)[0]);
        assertEquals(56, segments.get(2)[1]);
        assertEquals(segments.get(1)[2], segments.get(2)[2]);
        assertEquals(5, barList().getChildCount());
    }

    @Test
    public void releaseAtZeroMergesIntoPreviousRow() {
        start();
        // Releasing row 2 (57 to 85) at zero folds it into row 1, giving one 33 to 85 row that
        // keeps amber.
        release(bar(2), 0);
        List<int[]> segments = segments();
        assertEquals(3, segments.size());
        assertEquals(33, segments.get(1)[0]);
        assertEquals(85, segments.get(1)[1]);
        assertEquals(color(R.color.amber), segments.get(1)[2]);
        assertEquals(3, barList().getChildCount());
    }

    @Test
    public void firstRowAtZeroResetsThenOnlyRowSnapsBack() {
        start();
        // With no previous row, releasing the first bar at zero leaves a single 1 to 100 row in
        // alizarin.
        release(bar(0), 0);
        List<int[]> segments = segments();
        assertEquals(1, segments.size());
        assertEquals(1, segments.get(0)[0]);
        assertEquals(100, segments.get(0)[1]);
        assertEquals(color(R.color.alizarin), segments.get(0)[2]);

        SeekBar only = bar(0);
        release(only, 0);
        // For the only row, a release at zero snaps back to max 99 and writes nothing.
        assertEquals(99, only.getProgress());
        assertEquals(1, segments().size());
    }

    @Test
    public void releaseNearMaxWritesNothing() {
        start();
        SeekBar bar = bar(0);
        // A release at full width keeps progress at max, writes no split and shows the
        // minimum-length toast.
        release(bar, 1f);
        assertEquals(bar.getMax(), bar.getProgress());
        assertEquals(4, segments().size());
        assertEquals(app.getString(R.string.min_length_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clickingSegmentColourRecoloursIt() {
        start();
        ((ViewGroup) barList().getChildAt(2).findViewById(R.id.sr)).getChildAt(0).performClick();
        idle();
        pickSwatch(0);
        assertEquals(color(R.color.alizarin), segments().get(2)[2]);
        assertEquals(color(R.color.amber), segments().get(1)[2]);
    }
}

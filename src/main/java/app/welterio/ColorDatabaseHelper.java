/*
 * Creates the SQLite database EBDatabase at schema version 7 and fills it with starting rows the
 * first time it is created. onCreate builds four tables and then seeds them. zlkjl holds two
 * integer columns and a color per row. zxcvlkj holds settings keyed by a string. lkjlk234 and
 * KKujf each hold a single color column. The colors are resolved from app resources through the
 * stored context. onUpgrade leaves every table as it is and only sets a boolean in the default
 * shared preferences.
 */
package app.welterio;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import you.in.spark.energy.ring.s20.R;

public class ColorDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Used to resolve color resources in onCreate and to reach shared preferences in onUpgrade.
     * SQLiteOpenHelper runs both when the database is first opened, which may be long after
     * construction.
     */
    public final Context context;

    /**
     * Version 7 decides when onUpgrade runs: databases stored at any lower version go through it
     * instead of onCreate.
     */
    public ColorDatabaseHelper(Context context) {
        super(context, "EBDatabase", null, 7);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE zlkjl (_id INTEGER PRIMARY KEY AUTOINCREMENT, kzjxc2 INTEGER NOT NULL, kjkj2 INTEGER NOT NULL, oicv INTEGER NOT NULL);");
        db.execSQL("CREATE TABLE zxcvlkj (_id INTEGER PRIMARY KEY AUTOINCREMENT, mnzxxxx INTEGER NOT NULL, pzuuurr VARCHAR);");
        db.execSQL("CREATE TABLE lkjlk234 (_id INTEGER PRIMARY KEY AUTOINCREMENT, oicv INTEGER NOT NULL);");
        db.execSQL("CREATE TABLE KKujf (_id INTEGER PRIMARY KEY AUTOINCREMENT, oicv INTEGER NOT NULL);");

        // KKujf gets six colors in this order, so on a fresh table AUTOINCREMENT gives them _id 1
        // to 6.
        ContentValues alizarin = new ContentValues();
        alizarin.put("oicv", ContextCompat.getColor(context,R.color.alizarin));
        db.insert("KKujf", null, alizarin);

        ContentValues amber = new ContentValues();
        amber.put("oicv", ContextCompat.getColor(context,R.color.amber));
        db.insert("KKujf", null, amber);

        ContentValues stdBlue = new ContentValues();
        stdBlue.put("oicv", ContextCompat.getColor(context,R.color.std_blue));
        db.insert("KKujf", null, stdBlue);

        ContentValues defaultBarColor = new ContentValues();
        defaultBarColor.put("oicv", ContextCompat.getColor(context,R.color.default_bar_color));
        db.insert("KKujf", null, defaultBarColor);

        ContentValues defaultGrad1 = new ContentValues();
        defaultGrad1.put("oicv", ContextCompat.getColor(context,R.color.default_grad_1));
        db.insert("KKujf", null, defaultGrad1);

        ContentValues defaultGrad2 = new ContentValues();
        defaultGrad2.put("oicv", ContextCompat.getColor(context,R.color.default_grad_2));
        db.insert("KKujf", null, defaultGrad2);


        // The four zlkjl rows use contiguous, non-overlapping integer pairs that together span 1
        // to 100: 1–32, 33–56, 57–85 and 86–100. The numbers are passed as strings, and SQLite
        // stores them as integers under the INTEGER column affinity.
        ContentValues firstSegment = new ContentValues();
        firstSegment.put("kzjxc2", "1");
        firstSegment.put("kjkj2", "32");
        firstSegment.put("oicv", ContextCompat.getColor(context,R.color.alizarin));
        db.insert("zlkjl", null, firstSegment);

        ContentValues secondSegment = new ContentValues();
        secondSegment.put("kzjxc2", "33");
        secondSegment.put("kjkj2", "56");
        secondSegment.put("oicv", ContextCompat.getColor(context,R.color.amber));
        db.insert("zlkjl", null, secondSegment);

        ContentValues thirdSegment = new ContentValues();
        thirdSegment.put("kzjxc2", "57");
        thirdSegment.put("kjkj2", "85");
        thirdSegment.put("oicv", ContextCompat.getColor(context,R.color.std_blue));
        db.insert("zlkjl", null, thirdSegment);

        ContentValues fourthSegment = new ContentValues();
        fourthSegment.put("kzjxc2", "86");
        fourthSegment.put("kjkj2", "100");
        fourthSegment.put("oicv", ContextCompat.getColor(context,R.color.default_bar_color));
        db.insert("zlkjl", null, fourthSegment);

        // One ContentValues is reused, and the second put replaces oicv, so lkjlk234 starts with
        // exactly two rows. Two is also the count at which ColorCursorAdapter refuses further
        // deletes.
        ContentValues gradient = new ContentValues();
        gradient.put("oicv", ContextCompat.getColor(context,R.color.default_grad_1));
        db.insert("lkjlk234", null, gradient);
        gradient.put("oicv", ContextCompat.getColor(context,R.color.default_grad_2));
        db.insert("lkjlk234", null, gradient);

        // Twelve settings rows keyed by the mnzxxxx string, with pzuuurr holding each starting
        // value; nmnk63 starts as SQL NULL. ModeToggleListener updates the s2WUTYtmeine row by
        // matching this key, so the key text must stay unchanged.
        ContentValues[] settings = new ContentValues[12];
        settings[0] = new ContentValues();
        settings[0].put("mnzxxxx", "ivjd");
        settings[0].put("pzuuurr", 3);

        settings[1] = new ContentValues();
        settings[1].put("mnzxxxx", "xcvi2");
        settings[1].put("pzuuurr", -1);

        settings[2] = new ContentValues();
        settings[2].put("mnzxxxx", "ijadon");
        settings[2].put("pzuuurr", 0);

        settings[3] = new ContentValues();
        settings[3].put("mnzxxxx", "5kjkn");
        settings[3].put("pzuuurr", 0);

        settings[4] = new ContentValues();
        settings[4].put("mnzxxxx", "nmnk63");
        settings[4].putNull("pzuuurr");

        settings[5] = new ContentValues();
        settings[5].put("mnzxxxx", "mnll0");
        settings[5].put("pzuuurr", 0);

        settings[6] = new ContentValues();
        settings[6].put("mnzxxxx", "nmn25");
        settings[6].put("pzuuurr", 0);

        settings[7] = new ContentValues();
        settings[7].put("mnzxxxx", "ni22zip");
        settings[7].put("pzuuurr", 0);

        settings[8] = new ContentValues();
        settings[8].put("mnzxxxx", "s2WUTYtmeine");
        settings[8].put("pzuuurr", 1);

        settings[9] = new ContentValues();
        settings[9].put("mnzxxxx", "ij23");
        settings[9].put("pzuuurr", 5);

        settings[10] = new ContentValues();
        settings[10].put("mnzxxxx", "wooriringproefksjd");
        settings[10].put("pzuuurr", 0);

        settings[11] = new ContentValues();
        settings[11].put("mnzxxxx", "lsickprefkli");
        settings[11].put("pzuuurr", 0);

        // Inserted in array order, so on a fresh table each row's _id is its array index plus one.
        db.insert("zxcvlkj", null, settings[0]);
        db.insert("zxcvlkj", null, settings[1]);
        db.insert("zxcvlkj", null, settings[2]);
        db.insert("zxcvlkj", null, settings[3]);
        db.insert("zxcvlkj", null, settings[4]);
        db.insert("zxcvlkj", null, settings[5]);
        db.insert("zxcvlkj", null, settings[6]);
        db.insert("zxcvlkj", null, settings[7]);
        db.insert("zxcvlkj", null, settings[8]);
        db.insert("zxcvlkj", null, settings[9]);
        db.insert("zxcvlkj", null, settings[10]);
        db.insert("zxcvlkj", null, settings[11]);
    }

    /**
     * The current version is 7, so every upgrade takes this branch. Schema and rows stay as they
     * were; only the preference flag is set, and apply writes it asynchronously.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(oldVersion < 7){
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            prefs.edit().putBoolean("bshsdwredeehop", true).apply();
        }
    }
}

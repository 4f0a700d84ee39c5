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

public class ColorDatabaseHelper
extends SQLiteOpenHelper {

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
        ContentValues ujASD = new ContentValues();
        ujASD.put("oicv", ContextCompat.getColor(context,R.color.alizarin));
        db.insert("KKujf", null, ujASD);

        ContentValues ASD = new ContentValues();
        ASD.put("oicv", ContextCompat.getColor(context,R.color.amber));
        db.insert("KKujf", null, ASD);

        ContentValues PPPPP = new ContentValues();
        PPPPP.put("oicv", ContextCompat.getColor(context,R.color.std_blue));
        db.insert("KKujf", null, PPPPP);

        ContentValues PP = new ContentValues();
        PP.put("oicv", ContextCompat.getColor(context,R.color.default_bar_color));
        db.insert("KKujf", null, PP);

        ContentValues PPPP = new ContentValues();
        PPPP.put("oicv", ContextCompat.getColor(context,R.color.default_grad_1));
        db.insert("KKujf", null, PPPP);

        ContentValues PPP = new ContentValues();
        PPP.put("oicv", ContextCompat.getColor(context,R.color.default_grad_2));
        db.insert("KKujf", null, PPP);


        // The four zlkjl rows use contiguous, non-overlapping integer pairs that together span 1
        // to 100: 1–32, 33–56, 57–85 and 86–100. The numbers are passed as strings, and SQLite
        // stores them as integers under the INTEGER column affinity.
        ContentValues zxcl = new ContentValues();
        zxcl.put("kzjxc2", "1");
        zxcl.put("kjkj2", "32");
        zxcl.put("oicv", ContextCompat.getColor(context,R.color.alizarin));
        db.insert("zlkjl", null, zxcl);

        ContentValues ijnk6jn = new ContentValues();
        ijnk6jn.put("kzjxc2", "33");
        ijnk6jn.put("kjkj2", "56");
        ijnk6jn.put("oicv", ContextCompat.getColor(context,R.color.amber));
        db.insert("zlkjl", null, ijnk6jn);

        ContentValues nmnl0 = new ContentValues();
        nmnl0.put("kzjxc2", "57");
        nmnl0.put("kjkj2", "85");
        nmnl0.put("oicv", ContextCompat.getColor(context,R.color.std_blue));
        db.insert("zlkjl", null, nmnl0);

        ContentValues lmn = new ContentValues();
        lmn.put("kzjxc2", "86");
        lmn.put("kjkj2", "100");
        lmn.put("oicv", ContextCompat.getColor(context,R.color.default_bar_color));
        db.insert("zlkjl", null, lmn);

        // One ContentValues is reused, and the second put replaces oicv, so lkjlk234 starts with
        // exactly two rows. Two is also the count at which ColorCursorAdapter refuses further
        // deletes.
        ContentValues mnasd = new ContentValues();
        mnasd.put("oicv", ContextCompat.getColor(context,R.color.default_grad_1));
        db.insert("lkjlk234", null, mnasd);
        mnasd.put("oicv", ContextCompat.getColor(context,R.color.default_grad_2));
        db.insert("lkjlk234", null, mnasd);

        // Twelve settings rows keyed by the mnzxxxx string, with pzuuurr holding each starting
        // value; nmnk63 starts as SQL NULL. ModeToggleListener updates the s2WUTYtmeine row by
        // matching this key, so the key text must stay unchanged.
        ContentValues[] mnxUJK = new ContentValues[6*2];
        mnxUJK[0] = new ContentValues();
        mnxUJK[0].put("mnzxxxx", "ivjd");
        mnxUJK[0].put("pzuuurr", 3);

        mnxUJK[1] = new ContentValues();
        mnxUJK[1].put("mnzxxxx", "xcvi2");
        mnxUJK[1].put("pzuuurr", -1);

        mnxUJK[2] = new ContentValues();
        mnxUJK[2].put("mnzxxxx", "ijadon");
        mnxUJK[2].put("pzuuurr", 0);

        mnxUJK[3] = new ContentValues();
        mnxUJK[3].put("mnzxxxx", "5kjkn");
        mnxUJK[3].put("pzuuurr", 0);

        mnxUJK[4] = new ContentValues();
        mnxUJK[4].put("mnzxxxx", "nmnk63");
        mnxUJK[4].putNull("pzuuurr");

        mnxUJK[5] = new ContentValues();
        mnxUJK[5].put("mnzxxxx", "mnll0");
        mnxUJK[5].put("pzuuurr", 0);

        mnxUJK[6] = new ContentValues();
        mnxUJK[6].put("mnzxxxx", "nmn25");
        mnxUJK[6].put("pzuuurr", 0);

        mnxUJK[7] = new ContentValues();
        mnxUJK[7].put("mnzxxxx", "ni22zip");
        mnxUJK[7].put("pzuuurr", 0);

        mnxUJK[8] = new ContentValues();
        mnxUJK[8].put("mnzxxxx", "s2WUTYtmeine");
        mnxUJK[8].put("pzuuurr", 1);

        mnxUJK[9] = new ContentValues();
        mnxUJK[9].put("mnzxxxx", "ij23");
        mnxUJK[9].put("pzuuurr", 5);

        mnxUJK[10] = new ContentValues();
        mnxUJK[10].put("mnzxxxx", "wooriringproefksjd");
        mnxUJK[10].put("pzuuurr", 0);

        mnxUJK[11] = new ContentValues();
        mnxUJK[11].put("mnzxxxx", "lsickprefkli");
        mnxUJK[11].put("pzuuurr", 0);

        // Inserted in array order, so on a fresh table each row's _id is its array index plus one.
        db.insert("zxcvlkj", null, mnxUJK[0]);
        db.insert("zxcvlkj", null, mnxUJK[1]);
        db.insert("zxcvlkj", null, mnxUJK[2]);
        db.insert("zxcvlkj", null, mnxUJK[3]);
        db.insert("zxcvlkj", null, mnxUJK[4]);
        db.insert("zxcvlkj", null, mnxUJK[5]);
        db.insert("zxcvlkj", null, mnxUJK[6]);
        db.insert("zxcvlkj", null, mnxUJK[7]);
        db.insert("zxcvlkj", null, mnxUJK[8]);
        db.insert("zxcvlkj", null, mnxUJK[9]);
        db.insert("zxcvlkj", null, mnxUJK[10]);
        db.insert("zxcvlkj", null, mnxUJK[11]);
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

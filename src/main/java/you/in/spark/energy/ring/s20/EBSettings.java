/*
 * The settings screen: GeneralFragment on top, SegmentFragment in the ScrollView below. Its static
 * fields are shared with the listeners in app.welterio.
 */
package you.in.spark.energy.ring.s20;

import android.content.ContentValues;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

public class EBSettings extends AppCompatActivity {

    public static Typeface robotoRegular;
    public static int switchState;
    public static ContentValues contentValues;
    public static ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        robotoRegular = Typeface.create("sans-serif", Typeface.NORMAL);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        scrollView = findViewById(R.id.scrollView);
    }
}

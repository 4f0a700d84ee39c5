/*
 * Turns a toggle change into a new value for EBSettings.switchState. It then announces the value
 * with a 25klj broadcast and stores it in the provider's zxcvlkj table.
 */
package app.welterio;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;

import you.in.spark.energy.ring.s20.EBSettings;
import you.in.spark.energy.ring.s20.GeneralFragment;

public class ModeToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final GeneralFragment fragment;

    public ModeToggleListener(GeneralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked stores 0 and unchecked stores 1.
        if(isChecked){
            EBSettings.switchState = 0;
        }else{
            EBSettings.switchState = 1;
        }
        Intent intent = new Intent("25klj");
        intent.putExtra("0jcxvokj", 10);
        intent.putExtra("s2WUTYtmeine", EBSettings.switchState);
        fragment.getContext().sendBroadcast(intent);
        // The shared EBSettings.contentValues is replaced with a fresh instance, so the update
        // carries only pzuuurr. It applies to every row whose mnzxxxx equals s2WUTYtmeine.
        EBSettings.contentValues = new ContentValues();
        EBSettings.contentValues.put("pzuuurr", EBSettings.switchState);
        fragment.getContext().getContentResolver().
                update(Uri.parse("content://you.in.spark.energy.ring.s20.EBProvider/zxcvlkj"), EBSettings.contentValues, "mnzxxxx=?", new String[]{"s2WUTYtmeine"});
    }
}

/*
 * Lets the user pick a colour and returns it to the calling activity. onCreate reads the extras
 * "color" and "pos". The colour seeds both the picker's old and current centre, and pos is kept
 * unchanged so the caller can tell which entry the result belongs to. Done returns both as a
 * RESULT_OK intent; cancel only finishes, leaving the default RESULT_CANCELED.
 */
package com.quanenor.groovr.ColorActivities;

import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.larswerkman.holocolorpicker.*;
import com.quanenor.groovr.BaseClasses.MyActivity;
import com.quanenor.groovr.R;

public class BackgroundPicker extends MyActivity {

    private ColorPicker picker;
    private int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(2131427396);
        setContentView(2130903074);
        prepareActivity();
        picker = (ColorPicker)findViewById(R.id.background_picker);
        SVBar svBar = (SVBar)findViewById(R.id.svbar);
        SaturationBar saturationBar = (SaturationBar)findViewById(R.id.saturationbar);
        ValueBar valueBar = (ValueBar)findViewById(R.id.valuebar);

        // Linking the bars lets changes in any of them update the picker's colour, so getColor at
        // done time reflects them.
        picker.addSVBar(svBar);
        picker.addSaturationBar(saturationBar);
        picker.addValueBar(valueBar);
        // The starting intent must carry extras; with none, getExtras returns null and the getInt
        // calls throw.
        Bundle extras = getIntent().getExtras();
        picker.setOldCenterColor(extras.getInt("color"));
        picker.setColor(extras.getInt("color"));
        position = extras.getInt("pos");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.add(0, R.id.menu_cancel, 0, 2131165243);
        item.setIcon(2130837960);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        item = menu.add(0, R.id.menu_done, 1, 2131165255);
        item.setIcon(2130837959);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_done:
                Intent i = new Intent();
                // The picked colour and the original position go back together, so the caller can
                // apply the colour to the entry it opened the picker for.
                i.putExtra("color", picker.getColor());
                i.putExtra("pos", position);
                setResult(RESULT_OK, i);
                finish();
                break;

            case R.id.menu_cancel:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}

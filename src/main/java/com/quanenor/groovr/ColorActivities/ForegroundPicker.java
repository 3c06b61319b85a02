/*
 * A colour-choosing screen that puts a colour wheel together with saturation-value, saturation and
 * value bars, all fed from one ColorPicker. The caller must pass the starting colour as "color"
 * and a list position as "pos" in the intent extras. The accept action returns the chosen colour
 * and the same position with RESULT_OK. The cancel action finishes without setting a result, so
 * the caller gets RESULT_CANCELED.
 */
package com.quanenor.groovr.ColorActivities;

import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.larswerkman.holocolorpicker.*;
import com.quanenor.groovr.BaseClasses.MyActivity;
import com.quanenor.groovr.R;

public class ForegroundPicker extends MyActivity {
    private ColorPicker picker;
    private int position;
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        // Sets the theme before setContentView so the inflated views use it.
        setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
    	setContentView(R.layout.color_picker);
        prepareActivity();
    	picker = (ColorPicker) findViewById(R.id.picker);
    	SVBar svBar = (SVBar) findViewById(R.id.svbar);
    	SaturationBar saturationBar = (SaturationBar) findViewById(R.id.saturationbar);
    	ValueBar valueBar = (ValueBar) findViewById(R.id.valuebar);

    	picker.addSVBar(svBar);
    	picker.addSaturationBar(saturationBar);
    	picker.addValueBar(valueBar);

        //gets the info from the previous activity
        Bundle extras=getIntent().getExtras();
        // Keeps the starting colour as the wheel's old centre, so the user can compare it with the
        // new choice.
        picker.setOldCenterColor(extras.getInt("color"));
        picker.setColor(extras.getInt("color"));
        // The position is only carried through to the result, so the caller can tell which item
        // the colour belongs to.
        position=extras.getInt("pos");


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem cancel=menu.add(0, R.id.cancelColor, 0, R.string.cancelColor);
        cancel.setIcon(R.drawable.ic_action_cancel);
        cancel.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuItem save=menu.add(0, R.id.acceptColor, 1, R.string.acceptColor);
        save.setIcon(R.drawable.ic_action_accept);
        save.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()){
            case R.id.acceptColor:
                Intent i=new Intent();
                i.putExtra("color", picker.getColor());
                i.putExtra("pos",position);
                // The colour is read from the picker when accept is pressed, so it includes the
                // latest changes from the linked bars.
                setResult(RESULT_OK, i);
                finish();
                break;
            case R.id.cancelColor:

                finish();
                break;
        }
         return super.onOptionsItemSelected(menuItem);
    }
}

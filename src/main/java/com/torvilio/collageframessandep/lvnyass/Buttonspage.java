/*
 * Home activity: onCreate inflates the buttonspage layout and then, through open, gives three
 * buttons listeners that start SelectGrids, SavedImages or Privacy_Policy with an explicit intent.
 */
package com.torvilio.collageframessandep.lvnyass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The home screen, with one button each to the three screens.
 */
public class Buttonspage extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buttonspage);
        open(R.id.grids, SelectGrids.class);
        open(R.id.saved, SavedImages.class);
        open(R.id.privacy, Privacy_Policy.class);
    }

    /**
     * Only works after setContentView, because the button is looked up in the inflated layout;
     * each listener captures its own screen.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Buttonspage.this, screen));
            }
        });
    }
}

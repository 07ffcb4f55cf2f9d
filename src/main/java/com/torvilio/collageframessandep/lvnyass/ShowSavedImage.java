/*
 * Shows one saved picture full screen in an ImageView built in code: the path is read from the
 * static SavedImages.FilePathStrings at the POS extra (0 when absent), so SavedImages must have
 * filled that array first.
 */
package com.torvilio.collageframessandep.lvnyass;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows one saved picture at full size: the file at SavedImages.FilePathStrings[POS].
 */
public class ShowSavedImage extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(BitmapFactory.decodeFile(SavedImages.FilePathStrings[getIntent().getIntExtra("POS", 0)]));
        setContentView(imageView);
    }
}

/*
 * Collage editor: it shows the frame indexed by the grid_item_no extra, opens SelectGrids for a
 * result to switch frames, and saves what the collage view draws. showFrame and SelectGrids must
 * count frames the same way, or a pick shows the wrong frame. save renders the view at its current
 * size and writes a timestamped PNG into an app-named folder on external storage.
 */
package com.torvilio.collageframessandep.lvnyass;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The editor: shows the chosen frame and saves the collage as a PNG into the folder that
 * SavedImages lists.
 */
public class MainCollegeActivity extends Activity {
    ImageView collage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_college);
        collage = findViewById(R.id.collage);
        // A missing extra gives 0, the first frame.
        showFrame(getIntent().getIntExtra("grid_item_no", 0));

        findViewById(R.id.grid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainCollegeActivity.this, SelectGrids.class);
                intent.putExtra("show_chooser_from_grid_click", true);
                startActivityForResult(intent, 1);
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is taken as a pick, whatever the request code.
        if (resultCode == RESULT_OK) {
            showFrame(data.getIntExtra("grid_item_no", 0));
        }
    }

    /** The index counts the .png entries in the order the asset list returns them, as SelectGrids does. */
    private void showFrame(int index) {
        try {
            for (String name : getAssets().list("college_frame")) {
                // Example: entries a.png, b.txt, c.png with index 1; a.png counts it down to 0,
                // b.txt isn't counted, c.png matches. Past a match the index is negative, so
                // nothing else loads; an index beyond the last .png loads nothing and the view
                // keeps its picture.
                if (name.contains(".png") && index-- == 0) {
                    try (InputStream in = getAssets().open("college_frame/" + name)) {
                        collage.setImageBitmap(BitmapFactory.decodeStream(in));
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void save() {
        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        folder.mkdirs();
        // Throws if the view has no size yet, since width and height must be above 0.
        Bitmap bitmap = Bitmap.createBitmap(collage.getWidth(), collage.getHeight(), Bitmap.Config.ARGB_8888);
        collage.draw(new Canvas(bitmap));
        // The millisecond timestamp gives each save its own name; failures are only printed.
        try (FileOutputStream out = new FileOutputStream(new File(folder, "collage_" + System.currentTimeMillis() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Lets the user pick a collage layout from PNG thumbnails stored under the college_frame assets
 * folder. It runs in two modes chosen by the show_chooser_from_grid_click extra: as a chooser it
 * returns the tapped position to its caller as grid_item_no, otherwise it starts
 * MainCollegeActivity with that position. listFiles builds the item list before the click listener
 * is attached, and the position is an index into that filtered list.
 */
package com.torvilio.collageframessandep.lvnyass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SelectGrids extends Activity {

    GridView gridView;

    private GridViewAdapter mAdapter;
    Intent localIntent;
    /**
     * True only when the launching intent carries show_chooser_from_grid_click set to true; it
     * also controls back navigation.
     */
    boolean choosedFromGridClickFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.choose_collage_layout);
        Intent callingIntent = getIntent();


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        MyAdClass mAd = new MyAdClass();
        mAd.nativeAdMobCalled(this, "ca-app-pub-0000000000000000/0000000000", R.id.big_banner, R.layout.native_medium_banner, true);
        if (callingIntent != null) {
            choosedFromGridClickFlag = callingIntent.getBooleanExtra("show_chooser_from_grid_click", false);
        }

        gridView = findViewById(R.id.gridView);

        // If the asset listing throws, the error is only printed: no adapter is set and the grid
        // shows nothing.
        try {
            mAdapter = new GridViewAdapter(this, listFiles("college_frame"));
            gridView.setAdapter(mAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Chooser mode: the result intent reaches the caller's onActivityResult with
                // RESULT_OK, e.g. tapping the third cell returns grid_item_no 2.
                if (choosedFromGridClickFlag) {
                    System.out.println("Call from ChoosedFromClickGrid");
                    Intent result = new Intent();
                    result.putExtra("grid_item_no", position);
                    setResult(Activity.RESULT_OK, result);
                    finish();
                } else {
                    System.out.println("Call from start");
                    Log.d("GRIDTAG",""+position);

                    // Start mode: the position goes to MainCollegeActivity, and this chooser
                    // finishes so back from the editor skips it.
                    localIntent = new Intent(SelectGrids.this, MainCollegeActivity.class);
                    localIntent.putExtra("grid_item_no", position);


                    if (localIntent != null) {

                        startActivity(localIntent);
                        localIntent = null;

                        finish();
                    } else {
                        startActivity(localIntent);
                        localIntent = null;

                        finish();
                    }

                    finish();
                }


            }
        });
    }

    private List<GridViewItem> listFiles(String folderName) throws IOException {
        // AssetManager lists names relative to the folder; null is guarded, and only names
        // containing .png anywhere are kept, in listing order.
        String[] frameList = getResources().getAssets().list(folderName);
        List<GridViewItem> frameImageList = new ArrayList<GridViewItem>();
        if (frameList != null) {

            for (int i = 0; i < frameList.length; i++) {

                if (frameList[i].contains(".png")) {
                    GridViewItem item = new GridViewItem(frameList[i]);
                    frameImageList.add(item);
                }
                Log.d("", frameList[i]);

            }
        }

        return frameImageList;
    }

    @Override
    public void onBackPressed()
    {
        // Returns to the existing Buttonspage rather than starting another instance, or to the
        // editor that asked for a layout.
        super.onBackPressed();
        Intent gobackIntent=new Intent(getApplicationContext(),Buttonspage.class);
        gobackIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // In chooser mode super has already finished with the default RESULT_CANCELED and no
        // result data, so control returns to the caller.
        if (!choosedFromGridClickFlag) startActivity(gobackIntent);
    }

}

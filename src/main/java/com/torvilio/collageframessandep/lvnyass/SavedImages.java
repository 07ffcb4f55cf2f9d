/*
 * Lists every file in an app-named folder on external storage as rounded thumbnails in a
 * two-column grid. onCreate reads the folder into the static FilePathStrings and hands that array
 * to RecyclerViewAdapter, and onRestart rescans and installs a fresh adapter. Tapping a cell opens
 * ShowSavedImage with the cell's index. Back returns to Buttonspage.
 */
package com.torvilio.collageframessandep.lvnyass;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import java.io.File;

public class SavedImages extends AppCompatActivity {
    /**
     * Absolute paths in the order listFiles returned them; static, so it outlives this activity
     * instance and is replaced, not edited, on each scan.
     */
    public static String[] FilePathStrings;
    Bitmap bitmap;
    RoundedBitmapDrawable roundedBitmapDrawable;
    Bitmap finalpic;
    RecyclerViewAdapter rcAdapter;
    private Context mContext;
    private Resources mResources;
    TextView withoutimages;
    RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    File file;

    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolders> {
        private Context context;
        private String[] filepath;

        /**
         * Keeps the array reference it is given; a later rebuild of FilePathStrings makes a new
         * array, so this adapter keeps showing the old list.
         */
        public RecyclerViewAdapter(Context context, String[] arrimage) {
            this.filepath = arrimage;
            this.context = context;
        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.savedrecyclat, null);
            return new RecyclerViewHolders(view);
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolders holder, int position) {

            // Relies on mResources, which onCreate assigns after setting the adapter; binding runs
            // in the first layout pass after onCreate returns.
            try {
                bitmap = BitmapFactory.decodeFile(filepath[position]);
                roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(mResources, bitmap);
                roundedBitmapDrawable.setCornerRadius(50);
                roundedBitmapDrawable.setAntiAlias(true);
                finalpic = roundedBitmapDrawable.getBitmap();
                holder.adapter_imageview.setImageBitmap(finalpic);
            }
            catch (Exception ex){
                // Any failure while decoding or displaying this one file only raises a toast; the
                // cell keeps whatever image the recycled view last held.
                Toast.makeText(context.getApplicationContext(),"SomeThing Went Wrong Please Go back",Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public int getItemCount() {


            // Fixed at construction: the count only changes when a new adapter with a new array is
            // installed, as onRestart does.
            return this.filepath.length;
        }

    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RoundedImageView adapter_imageview;
        public RecyclerViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            adapter_imageview = itemView.findViewById(R.id.adapter_imageview);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(v.getContext(), ShowSavedImage.class);
            // getPosition gives this cell's adapter position, which is also its index in the array
            // the adapter was built from.
            intent.putExtra("POS", getPosition());

            startActivity(intent);
        }
    }

    public File[] listFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_images);
        withoutimages = findViewById(R.id.withoutimages);
        // Without mounted storage file stays null, so the listing below is skipped and the grid
        // starts empty without showing the empty-folder label.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(SavedImages.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
                    .show();
        } else {
            File SDCardRoot = Environment.getExternalStorageDirectory();

            file = new File(SDCardRoot.getAbsolutePath() + File.separator
                    + getResources().getString(R.string.app_name));

            // The boolean result is ignored; when the folder already exists mkdir simply returns
            // false and the existing files are listed.
            file.mkdir();
        }
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        MyAdClass mAd = new MyAdClass();
        mAd.nativeAdMobCalled(this, "ca-app-pub-0000000000000000/0000000000", R.id.small_banner, R.layout.native_small_banner, false);
        // Defaults to an empty array so the adapter gets zero items rather than null when no
        // folder can be read.
        FilePathStrings = new String[0];
        if (file != null && file.isDirectory()) {
            listFile = file.listFiles();

            FilePathStrings = new String[listFile.length];
            if (listFile.length == 0){
                withoutimages.setVisibility(View.VISIBLE);
            }
            // Any file at all, image or not, gets a path here; the label is hidden as soon as one
            // entry exists, e.g. three files give three cells.
            for (int i = 0; i < listFile.length; i++) {
                withoutimages.setVisibility(View.INVISIBLE);
                FilePathStrings[i] = listFile[i].getAbsolutePath();
            }
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        rcAdapter = new RecyclerViewAdapter(SavedImages.this, FilePathStrings);
        recyclerView.setAdapter(rcAdapter);
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(animation);

        mContext = getApplicationContext();
        mResources = getResources();
    }
    @Override
    protected void onRestart() {

        super.onRestart();
        // Runs on return after being stopped, e.g. from ShowSavedImage, so changes show up; the
        // empty-folder label is not recomputed.
        if (file != null && file.isDirectory()) {
            listFile = file.listFiles();

            FilePathStrings = new String[listFile.length];

            for (int i = 0; i < listFile.length; i++) {

                FilePathStrings[i] = listFile[i].getAbsolutePath();
            }
        }
        rcAdapter = new RecyclerViewAdapter(SavedImages.this, FilePathStrings);
        recyclerView.setAdapter(rcAdapter);
    }

    @Override
    public void onBackPressed()
    {
        // super finishes this activity; the intent then brings the existing Buttonspage forward,
        // clearing anything above it.
        super.onBackPressed();
        Intent gobackIntent=new Intent(getApplicationContext(),Buttonspage.class);
        gobackIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(gobackIntent);
    }
}

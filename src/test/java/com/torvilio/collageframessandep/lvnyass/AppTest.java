/*
 * Robolectric tests that drive the real activities: home buttons, picking frames through the grid
 * and the editor's chooser, saving, the saved-pictures list and viewer, back navigation and the
 * banners. next follows the intent one activity started, checking its class, and start brings an
 * activity up and runs queued main-looper work. colour reads pixel (1,1) of an ImageView's bitmap,
 * and savePicture writes one-colour PNGs into the folder the editor saves to.
 */
package com.torvilio.collageframessandep.lvnyass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The tests expect grid position 0 to show RED and position 1 GREEN; savePicture paints test
     * files in these colours too.
     */
    static final int RED = 0xFFE53935, GREEN = 0xFF43A047;
    Application app = RuntimeEnvironment.getApplication();
    File folder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name));

    {
        // JUnit makes a new instance per test, so storage is mounted again at each test's start,
        // even after one removes it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * With no started intent left this is null and getComponent throws.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static int colour(ImageView view) {
        // The cast needs a BitmapDrawable, which setImageBitmap gives.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(1, 1);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    void savePicture(String name, int colour) throws Exception {
        folder.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void startOpensHomeWhoseButtonsOpenTheScreens() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Buttonspage.class.getName(), launch.getComponent().getClassName());
        Buttonspage home = start(Buttonspage.class, launch);
        home.findViewById(R.id.grids).performClick();
        GridView gridView = next(home, SelectGrids.class).findViewById(R.id.gridView);
        // Three frame views are expected in the grid.
        assertEquals(3, gridView.getChildCount());
        home.findViewById(R.id.saved).performClick();
        next(home, SavedImages.class);
        home.findViewById(R.id.privacy).performClick();
        WebView webView = next(home, Privacy_Policy.class).findViewById(R.id.webview);
        assertEquals("https://policy.example/privacy", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void gridTapOpensEditorThatPicksAnotherFrameAndSaves() {
        SelectGrids grids = start(SelectGrids.class, null);
        GridView gridView = grids.findViewById(R.id.gridView);
        // Taps the second frame, so the editor should show GREEN.
        gridView.performItemClick(gridView.getChildAt(1), 1, 1);
        MainCollegeActivity editor = next(grids, MainCollegeActivity.class);
        assertEquals(GREEN, colour(editor.collage));

        editor.findViewById(R.id.grid).performClick();
        // Peeks at the for-result intent without consuming it, to reuse it for the restart and
        // receiveResult below.
        Intent chooser = shadowOf(editor).peekNextStartedActivityForResult().intent;
        grids = next(editor, SelectGrids.class);
        grids.onBackPressed();
        // Backing out of the chooser must start nothing.
        assertEquals(null, shadowOf(grids).getNextStartedActivity());
        // Its show_chooser_from_grid_click extra makes a tap finish with a result instead of
        // opening an editor.
        grids = start(SelectGrids.class, chooser);
        gridView = grids.findViewById(R.id.gridView);
        gridView.performItemClick(gridView.getChildAt(0), 0, 0);
        assertTrue(grids.isFinishing());
        // Delivers the chooser's result to the editor as the system would, running its
        // onActivityResult.
        shadowOf(editor).receiveResult(chooser, shadowOf(grids).getResultCode(), shadowOf(grids).getResultIntent());
        assertEquals(RED, colour(editor.collage));

        editor.findViewById(R.id.save).performClick();
        // Takes the first listed file to be the new collage.
        assertTrue(folder.listFiles()[0].getName().endsWith(".png"));
    }

    @Test
    public void savedImagesListsThePicturesAndOpensOne() throws Exception {
        assertEquals(View.VISIBLE, start(SavedImages.class, null).findViewById(R.id.withoutimages).getVisibility());
        savePicture("a.png", RED);
        // Kept as a controller so this same activity can be cycled through stop and restart below.
        ActivityController<SavedImages> controller = Robolectric.buildActivity(SavedImages.class).setup();
        SavedImages saved = controller.get();
        assertEquals(View.INVISIBLE, saved.findViewById(R.id.withoutimages).getVisibility());
        savePicture("b.png", GREEN);
        // The list is expected to pick up b.png, written while the screen was in the background,
        // after this cycle.
        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        RecyclerView recyclerView = saved.findViewById(R.id.recycler_view);
        assertEquals(2, recyclerView.getChildCount());

        recyclerView.getChildAt(1).performClick();
        ShowSavedImage show = next(saved, ShowSavedImage.class);
        // The test doesn't fix list order, so the expected colour follows the file at index 1.
        int expected = SavedImages.FilePathStrings[1].endsWith("a.png") ? RED : GREEN;
        // ShowSavedImage's ImageView is the only child of the content frame.
        assertEquals(expected, colour((ImageView) ((ViewGroup) show.findViewById(android.R.id.content)).getChildAt(0)));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // Only has to start without throwing when storage is removed.
        start(SavedImages.class, null);
    }

    @Test
    public void backReturnsToTheExistingHome() {
        // Each is started alone, with no home beneath, yet back must still start a Buttonspage.
        Activity[] screens = {start(SelectGrids.class, null), start(SavedImages.class, null), start(Privacy_Policy.class, null)};
        screens[0].findViewById(R.id.back).performClick();
        screens[1].findViewById(R.id.back).performClick();
        screens[2].onBackPressed();
        for (Activity screen : screens) {
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(Buttonspage.class.getName(), intent.getComponent().getClassName());
            // CLEAR_TOP with SINGLE_TOP brings an existing home to the top and reuses it rather
            // than creating another.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
        }
    }

    @Test
    public void bannersShowTheTestAd() {
        // The test ad is delivered synchronously, so banners are filled once start returns.
        View big = start(SelectGrids.class, null).findViewById(R.id.big_banner);
        assertEquals("Test ad", text(big, R.id.ad_headline));
        assertEquals("This is a test ad.", text(big, R.id.ad_body));
        View small = start(SavedImages.class, null).findViewById(R.id.small_banner);
        assertEquals("Test ad", text(small, R.id.ad_headline));
    }
}

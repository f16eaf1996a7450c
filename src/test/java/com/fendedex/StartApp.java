/*
 * Runs one app start against the backend from Backend.start on a simulated phone with Wi-Fi,
 * stepping the looper until home shows both gold values and a loaded task list. A check before
 * each step screenshots the current activity and, when the activity changes, saves the previous
 * one's last shot, so each activity reached leaves one PNG.
 */
package com.fendedex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fendedex.backend.Backend;
import com.fendedex.backend.BackendStandIn;
import com.fendedex.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the phone does, on the backend stand-in, until home shows; prints each
 * activity reached and saves its screenshot to target/screens/. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    /**
     * The activity whose screenshot is held in shot; its simple name becomes the file name.
     */
    private Activity shown;
    private Bitmap shot;

    @Test
    public void start() throws IOException {
        BackendStandIn backend = Backend.start();
        try {
            Phone phone = new Phone(true);
            phone.launch();
            phone.runUntil(() -> {
                // save runs before shown moves on, so the last shot is written under the activity
                // it shows.
                if (phone.activity != shown) {
                    save();
                    shown = phone.activity;
                    System.out.println("reached " + shown.getClass().getSimpleName());
                }
                // Retaken every step, so the saved shot is the latest frame before the activity
                // changed.
                shot = screenshot(shown);
                return shown instanceof MainActivity && ((MainActivity) shown).tv_max_gold.getText().length() > 0
                        && ((MainActivity) shown).tv_gold_sum.getText().length() > 0 && MainActivity.currentTaskList != null;
            });
            // One more step of looper time, then the home activity's final frame is saved, since
            // the check only saves on a change.
            phone.step();
            shot = screenshot(shown);
            save();
        } finally {
            // Runs even when runUntil fails after 1200 steps.
            backend.stop();
        }
    }

    private static Bitmap screenshot(Activity activity) {
        View root = activity.getWindow().getDecorView().getRootView();
        // A decor view not yet laid out has width 0, and a null shot makes save do nothing.
        if (root.getWidth() == 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void save() {
        if (shot == null) return;
        File dir = new File("target/screens");
        dir.mkdirs();
        // An activity reached twice overwrites its earlier file.
        File file = new File(dir, shown.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        System.out.println("screenshot " + file);
    }
}

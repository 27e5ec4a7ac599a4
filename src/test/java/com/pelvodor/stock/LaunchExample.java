package com.pelvodor.stock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the manifest's launcher activity, lets the app's own timers run, prints the screen it
 * reached and writes it to target/screen.png. Run: mvn test -Dtest=LaunchExample
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchExample extends AppFlow {

    @Test
    public void launch() throws Exception {
        Intent launcher = Robolectric.buildActivity(Activity.class).get().getPackageManager()
                .getLaunchIntentForPackage("com.pelvodor.stock");
        Activity screen = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup().get();
        // follow each screen the app opens by itself, giving its timers up to three seconds
        while (true) {
            Activity current = screen;
            long end = System.currentTimeMillis() + 3000;
            while (shadowOf(current).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                waitUntil(() -> true);
                Thread.sleep(50);
            }
            if (shadowOf(current).peekNextStartedActivity() == null) {
                break;
            }
            screen = next(current);
        }
        System.out.println("Reached " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

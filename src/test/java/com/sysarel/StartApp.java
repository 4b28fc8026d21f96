/*
 * Opens whatever activity the manifest marks as launcher, using the launch intent from the package
 * manager so it starts as a launcher would start it. The main looper is idled so posted work can
 * fill the screen. Then the visible texts are walked and the decor view is drawn into a bitmap
 * written as PNG; the NATIVE graphics mode is what makes that drawing real pixels.
 */
package com.sysarel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the stub server, then the manifest's launcher activity; prints the
 * texts on screen and leaves a picture of it in target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestSupport {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        System.out.println("stub server on http://127.0.0.1:" + server.port() + "/ (demo: 13800000000 / 123456)");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.sysarel");
        // The cast is unchecked because the class name only comes from the manifest at run time.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("opened " + type.getSimpleName());
        View root = activity.getWindow().getDecorView();
        print(root);
        // The decor view's size is already set by setup's layout pass; a size of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/screen.png");
    }

    private static void print(View view) {
        // Lists only text views that are shown, named by their resource entry or "-" when they
        // have no id (View.NO_ID is -1), and prints the hint in brackets when the text is empty.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println("  " + (view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-")
                    + ": " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        // Depth first, children in index order, so the listing follows the layout's order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

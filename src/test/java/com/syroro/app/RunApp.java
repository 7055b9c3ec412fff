/*
 * Runs one start-up pass as a single JUnit method. start() walks the screens in the order the app
 * opens them, and show() settles pending work and prints what a screen displays. render() lays the
 * main window out at a fixed size and draws it into a PNG. The steps must run in this order, since
 * each screen is reached from the one before.
 */
package com.syroro.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.syroro.app.ui.GuideActivity;
import com.syroro.app.ui.InitActivity;
import com.syroro.app.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program under Robolectric, its host here (README: "Start the program"): the stub server, then
 * InitActivity → GuideActivity (first run) → MainActivity, printing each screen's visible texts and saving a PNG
 * of the main screen as target/render/main.png. Not part of the test run: `mvn test -Dtest=RunApp`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        System.out.println("stub server at " + server.url());
        Robolectric.buildActivity(InitActivity.class).setup();
        GuideActivity guide = show(open(GuideActivity.class));
        ((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(3);
        // Index 3 is the guide's fourth page, the one holding the guide4 view; settling first lets
        // the page change finish before that view is clicked.
        settle();
        guide.findViewById(R.id.guide4).performClick();
        MainActivity main = open(MainActivity.class);
        settle();
        show(main);
        render(main, new File("target/render/main.png"));
    }

    /**
     * Returns its argument unchanged, so the call can wrap open(...) inline, as with GuideActivity
     * above.
     */
    private static <T extends Activity> T show(T a) {
        settle();
        System.out.println("== " + a.getClass().getSimpleName() + ": " + texts(a.getWindow().getDecorView()));
        return a;
    }

    private static void render(Activity a, File out) throws Exception {
        View root = a.getWindow().getDecorView();
        int w = 480, h = 800;
        // EXACTLY specs fix the decor view at 480×800 whatever its content asks for; measuring and
        // laying out by hand gives the tree these bounds before it is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // A white fill goes first, so areas the views leave transparent come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so compress ignores the quality of 100.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("main screen saved to " + out.getAbsolutePath());
    }
}

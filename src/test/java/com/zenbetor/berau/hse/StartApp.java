package com.zenbetor.berau.hse;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zenbetor.berau.hse.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (not run by {@code mvn test}: the name matches no test pattern):
 * {@code mvn -B -ntp -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.user=SID1001
 * -Dstart.password=andi1001]}. Starts the stand-in server and the launcher activity under Robolectric and prints
 * what the screen shows, with a PNG of it in target/; with a user and password it signs in and prints Home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppStart.server();
        String user = System.getProperty("start.user", "");
        if (user.isEmpty()) {
            Activity splash = AppStart.launch();
            print("Splash screen", splash.getWindow().getDecorView(), "start-splash.png");
            AppStart.wait(Duration.ofSeconds(2));
            DialogFragment sheet = (DialogFragment) AppStart.visibleDialog((FragmentActivity) splash);
            print("Privacy sheet (first launch)", sheet.requireDialog().getWindow().getDecorView(), "start-privacy.png");
        } else {
            MainActivity main = AppStart.signIn(user, System.getProperty("start.password", ""));
            View home = main.findViewById(R.id.refresh);
            AppStart.waitUntil(() -> ((TextView) home.findViewById(R.id.tv_employee_point)).length() > 0);
            AppStart.wait(Duration.ofSeconds(1));
            AppStart.waitUntil(() -> true);
            print("Home", home, "start-home.png");
        }
    }

    private static void print(String title, View view, String png) throws Exception {
        System.out.println("== " + title);
        for (String text : AppStart.texts(view)) {
            System.out.println("   " + text.replace("\n", " / "));
        }
        File file = new File("target", png);
        try {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + file.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("   (no picture: " + e + ")");
        }
    }
}

package com.obvovex.nursing;

import android.app.Activity;

import com.obvovex.nursing.activity.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start: runs the backend stand-in and the app's launcher activity in Robolectric, follows each
 * activity the app starts and prints each screen it reaches. Run it with the README's start command.
 */
public class AppLauncher extends AppTestBase {
    @Test
    public void start() {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (true) {
            System.out.println("== " + screen.getClass().getName());
            for (String text : texts(screen.getWindow().getDecorView())) System.out.println("   " + text);
            try {
                screen = next(screen);
            } catch (AssertionError noMore) {
                return;
            }
        }
    }
}

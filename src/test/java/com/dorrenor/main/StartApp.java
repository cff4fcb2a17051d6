/*
 * Launches SplashActivity under Robolectric and follows each activity it starts until
 * AppRun.follow gives null. It then prints the class name of the screen it ended on and the
 * visible text of that screen's views. Nothing is asserted, so the run shows where the app lands
 * rather than checking it.
 */
package com.dorrenor.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: launches the app from SplashActivity and prints the screen that it reaches. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppRun.setUp();
        Activity activity = AppRun.start(SplashActivity.class, new Intent(AppRun.context(), SplashActivity.class));
        for (Activity next = activity; next != null; next = AppRun.follow(activity)) {
            activity = next;
            Activity current = activity;
            // The wait's result is ignored. A screen that is still open after the wait is followed
            // on all the same, and the walk stops only when follow returns null.
            AppRun.waitFor(current::isFinishing, 5);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        AppRun.tearDown();
    }

    /**
     * Walks the view tree depth first. A view that is not visible is skipped together with all its
     * children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // A text view with no text prints its hint instead, and one with neither prints
            // nothing.
            CharSequence text = textView.length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

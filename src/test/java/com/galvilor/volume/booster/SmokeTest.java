package com.galvilor.volume.booster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galvilor.volume.booster.volumebooster_splash.Activity.SpleshActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void start() {
        SpleshActivity splash = Robolectric.buildActivity(SpleshActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Menu_Activity.class.getName(), next.getComponent().getClassName());
        Menu_Activity menu = Robolectric.buildActivity(Menu_Activity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        menu.findViewById(com.galvilor.volumebooster.R.id.booster_btn).performClick();
        System.out.println("NEXT " + shadowOf(menu).getNextStartedActivity());
    }
}

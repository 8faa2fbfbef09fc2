package com.renratra.reward.converter.rewardconverter;

import com.renratra.reward.converter.rewardconverter.ui.activities.MainActivity;

import org.junit.Test;

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`), not part of the test run: starts the
 * app as Android does, with the server replacement, and prints what the first screen shows.
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() {
        MainActivity main = launchApp();
        // Two more seconds for the first screen's network answers before printing.
        idle(2000);
        System.out.println("=== " + main.getClass().getSimpleName() + " shows ===");
        System.out.println(screenText(main.getWindow().getDecorView()));
    }
}

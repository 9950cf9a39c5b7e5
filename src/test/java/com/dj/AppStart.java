package com.dj;

import com.dj.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import backend.Backend;

/**
 * The start command (README): starts the backend stand-in, launches StartActivity as a phone
 * would, lets the splash countdown run, then prints the screen that follows and saves its
 * screenshot under target/. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {

	@Test
	public void start() throws Exception {
		Backend backend = Backend.start();
		try {
			AppHost host = AppHost.launch(StartActivity.class);
			System.out.println("== " + host.top().getClass().getName() + ": " + host.texts());
			host.advance(3000);
			host.waitForNetwork();
			File png = new File("target/screen-" + host.top().getClass().getSimpleName() + ".png");
			host.screenshot(png);
			System.out.println("== on top: " + host.top().getClass().getName());
			System.out.println("== texts: " + host.texts());
			System.out.println("== screenshot: " + png.getAbsolutePath());
		} finally {
			backend.stop();
		}
	}
}

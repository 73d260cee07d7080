/*
 * Runs the app's start under Robolectric with native graphics against the stub server: it builds
 * main, waits up to 10 s for the home, prints every shown text and renders the decor view into
 * target/start.png.
 */
package yxad.com.client2779769;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The program's start, as README's start command runs it (not part of the normal test run): starts
 * stubs/server, launches main, prints the texts on the screen and saves it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

	@Before
	public void setUp() throws Exception {
		Screens.startServer();
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	@Test
	public void start() throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// A timeout only prints a note and the run goes on, so a splash or error screen still ends
		// up in the printed texts and the picture.
		if (!StartTest.waitFor(() -> StartTest.homeShown(activity), 10000)) {
			System.out.println("The home screen did not show within 10 s.");
		}
		View root = activity.getWindow().getDecorView();
		System.out.println("Texts on the screen:");
		for (String text : StartTest.screenTexts(root)) {
			System.out.println("  " + text);
		}

		// The bitmap takes the decor view's laid-out size, and with the class's NATIVE graphics
		// mode the draw call renders real pixels into it.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/start.png");
		// mkdirs creates target/ when it is absent; its result is ignored because the directory
		// may already exist.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved " + file.getPath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
	}
}

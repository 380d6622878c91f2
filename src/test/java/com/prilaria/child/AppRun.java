package com.prilaria.child;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.prilaria.child.ui.LoadActivity;
import com.prilaria.child.ui.MainActivity;

import java.io.File;
import java.net.Socket;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/** Runs the app from its start, and the API replacement server in stubs/server. */
public class AppRun {
	private static Process server;

	public static void startServer() throws Exception {
		int port = Integer.getInteger("api.port");
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/server/ApiServer.java", String.valueOf(port)).redirectErrorStream(true)
				.redirectOutput(ProcessBuilder.Redirect.appendTo(new File("target/api-server.log"))).start();
		for (int i = 0; i < 200; i++) {
			try (Socket socket = new Socket("127.0.0.1", port)) {
				return;
			} catch (Exception e) {
				Thread.sleep(50);
			}
		}
		throw new AssertionError("API server did not start");
	}

	public static void stopServer() throws Exception {
		if (server != null) {
			server.destroy();
			server.waitFor();
			server = null;
		}
	}

	/** Runs the main looper until done is true, for up to 10 s. */
	public static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}

	/** The screen that activity has started; waits for it. */
	public static Intent nextStarted(final Activity activity) throws Exception {
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Starts the app from its launcher screen and returns the main screen it opens. */
	public static MainActivity startMain() throws Exception {
		LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
		Intent main = nextStarted(load);
		return Robolectric.buildActivity(MainActivity.class, main).setup().get();
	}
}

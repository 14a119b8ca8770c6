/*
 * Plays the app by hand, with open and report calling each other. open builds a screen, reports,
 * then prints the screen's view tree and collects its buttons. report prints new log lines, runs
 * the main looper, prints again and opens each started intent for an activity of this app, so a
 * chain of launches is followed to its end. logsShown is the one cursor into the log, so no line
 * prints twice.
 */
package com.game.candy.line.deluxe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.easyndk.classes.AndroidNDKHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: Robolectric plays Android and this class the native game. It launches the
 * manifest's launcher activity and prints its views; then it hands each call of the property
 * "calls" ("name" or "name {json}", separated by ";") to the bridge, and prints what was logged
 * and each activity that the app started. A call that names a button on the screen taps it, and
 * "back" presses the back key.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	private final Application app = RuntimeEnvironment.getApplication();
	private final Map<String, View> buttons = new HashMap<>();
	private ActivityController<? extends Activity> screen;
	private int logsShown;

	@Test
	public void play() throws Exception {
		open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		for (String call : System.getProperty("calls", "").split(";")) {
			call = call.trim();
			if (call.isEmpty()) continue;
			System.out.println("> " + call);
			// For "SubmitScore {\"score\": 42}" the brace sits at 12, so the name is SubmitScore
			// and the JSON is parsed from the brace on; a call with no brace gets null parameters.
			int json = call.indexOf('{');
			String name = (json < 0 ? call : call.substring(0, json)).trim();
			// Order matters: "back" wins over a button with that label, and a button label wins
			// over a bridge method of the same name.
			if (name.equals("back")) screen.get().onBackPressed();
			else if (buttons.containsKey(name)) buttons.get(name).performClick();
			else AndroidNDKHelper.RecieveCppMessage(name, json < 0 ? null : new JSONObject(call.substring(json)));
			report();
		}
	}

	private void open(Intent intent) throws Exception {
		if (screen != null) {
			screen.pause().stop();
			// A screen that is not finishing is only stopped, as the platform leaves an activity
			// stopped beneath a new one.
			if (screen.get().isFinishing()) screen.destroy();
		}
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		screen = Robolectric.buildActivity(type, intent).setup();
		report();
		System.out.println("screen " + type.getSimpleName() + ":");
		buttons.clear();
		print(screen.get().findViewById(android.R.id.content), "  ");
	}

	private void report() throws Exception {
		printLogs();
		shadowOf(Looper.getMainLooper()).idle();
		printLogs();
		Intent started;
		while ((started = shadowOf(app).getNextStartedActivity()) != null) {
			System.out.println("  started " + Uri.decode(started.toUri(0)));
			// Only intents that name a component of this package open a new screen; others, such
			// as market or share intents, are only printed.
			if (started.getComponent() != null && started.getComponent().getPackageName().equals(app.getPackageName())) open(started);
		}
	}

	private void printLogs() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (; logsShown < logs.size(); logsShown++)
			System.out.println("  log " + logs.get(logsShown).tag + ": " + logs.get(logsShown).msg);
	}

	private void print(View view, String indent) {
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + text + " at " + view.getLeft() + "," + view.getTop() + " size " + view.getWidth() + "x" + view.getHeight());
		// Buttons are keyed by label, so of two buttons with the same text, the later one in tree
		// order is the one a call taps.
		if (view instanceof Button) buttons.put(((Button) view).getText().toString(), view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}

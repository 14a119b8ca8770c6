/*
 * Robolectric tests for the quit screen, each on a fresh quitdialog that setup() creates, starts
 * and resumes. click taps the first view whose text contains a word. The tests read the log
 * through AppActivityTest.count, so outcomes are judged by the lines the banner and offer-wall
 * classes write and by the intents the screen starts.
 */
package com.game.candy.line.deluxe;

import static com.game.candy.line.deluxe.AppActivityTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QuitDialogTest {
	private final ActivityController<quitdialog> quit = Robolectric.buildActivity(quitdialog.class).setup();

	private void click(String word) {
		ArrayList<View> found = new ArrayList<>();
		quit.get().findViewById(android.R.id.content).findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		// findViewsWithText matches case-insensitively by substring, and get(0) throws when no
		// view holds the word.
		found.get(0).performClick();
	}

	@Test
	public void opensWithCentredMediumRectangleAndIgnoresBack() {
		AdView banner = (AdView) ((ViewGroup) quit.get().findViewById(android.R.id.content)).getChildAt(1);
		assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		assertEquals(1, count("banner MEDIUM_RECTANGLE YOUR_ADMOB_BANNER_UNIT_ID loading"));
		quit.get().onBackPressed();
		assertFalse(quit.get().isFinishing());
		// Two pauses and two resumes: setup() resumed once and resume() once more, and each
		// pause() paused once; destroy() then tears the banner down once.
		quit.pause().resume().pause().stop().destroy();
		assertEquals(2, count("banner MEDIUM_RECTANGLE paused"));
		assertEquals(2, count("banner MEDIUM_RECTANGLE resumed"));
		assertEquals(1, count("banner MEDIUM_RECTANGLE destroyed"));
	}

	@Test
	public void yesHandsTheConfirmationToTheOfferWall() {
		click("Yes");
		// Not idled: the confirmation ends the process.
		assertEquals(1, count("no offer wall for quitdialog"));
	}

	@Test
	public void noStartsTheGameAndCloses() {
		click("No");
		assertEquals(AppActivity.class.getName(), shadowOf(quit.get()).getNextStartedActivity().getComponent().getClassName());
		assertTrue(quit.get().isFinishing());
	}

	@Test
	public void moreSharesThePlainTextLine() {
		click("More");
		Intent shared = shadowOf(quit.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, shared.getAction());
		assertEquals("text/plain", shared.getType());
		assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Enjoy the best match three puzzle game."));
	}
}

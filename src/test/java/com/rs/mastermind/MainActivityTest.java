/*
 * Finds buttons by id, by background drawable or by shown text, clicks them and then idles the
 * main looper so that posted work runs before each assertion. The secret is written straight into
 * activity.secret at indices 1 to 4, with colours numbered 1 to 7, so every score is known in
 * advance. Timer checks sleep in real time and then idle the looper, polling the text of txttime.
 * Dialogs are read back as the latest AlertDialog through its shadow.
 */
package com.rs.mastermind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Plays the board through its views, as the layout joins them to MainActivity's handlers. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Colour number n, as passed to secret, guess and assertRow, maps to COLOURS[n - 1].
	 */
	static final int[] COLOURS = {R.drawable.round_red, R.drawable.round_orange, R.drawable.round_yellow,
			R.drawable.round_green, R.drawable.round_cyan, R.drawable.round_blue, R.drawable.round_purple};
	static final int[] SLOTS = {R.id.mainButtonS1, R.id.mainButtonS2, R.id.mainButtonS3, R.id.mainButtonS4};

	MainActivity activity;

	@Before
	public void openBoard() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void stopTimer() {
		// Runs after every test, including failed ones, and sets gameEnded to 1 as teardown for
		// the board's timer.
		activity.gameEnded = 1;
	}

	static int background(View view) {
		Drawable drawable = view.getBackground();
		// A view with no background yields 0, so an empty history peg compares equal to 0 instead
		// of throwing.
		return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
	}

	int background(int id) {
		return background(activity.findViewById(id));
	}

	/** Taps the colour button without an id that shows the given drawable. */
	void tap(int drawable) {
		// Colour buttons have no id while the slots do, so a slot that already shows the same
		// colour is not matched.
		tap(view -> view.getId() == View.NO_ID && background(view) == drawable);
	}

	/** Taps the menu button with the given word. */
	void tap(String word) {
		tap(view -> view instanceof TextView && ((TextView) view).getText().toString().equals(word));
	}

	/**
	 * The search starts at the decor view, so views outside the content layout, such as the menu
	 * words, can also be found. If nothing matches, find returns null and performClick throws,
	 * which fails the test.
	 */
	void tap(Predicate<View> match) {
		find(activity.getWindow().getDecorView(), match).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Depth-first and pre-order: a view is tested before its children, and the first match in
	 * child order wins.
	 */
	static View find(View view, Predicate<View> match) {
		if (match.test(view)) return view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), match);
				if (found != null) return found;
			}
		}
		return null;
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	void secret(int... colours) {
		// Fills secret[1..4] and leaves secret[0] alone; fewer than four values throws
		// ArrayIndexOutOfBoundsException.
		System.arraycopy(colours, 0, activity.secret, 1, 4);
	}

	void guess(int... colours) {
		// The submit click is made even with fewer than four colours; the scoring test relies on
		// this to show that a short guess is not scored.
		for (int colour : colours) tap(COLOURS[colour - 1]);
		click(R.id.mainButtonTrue);
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	void assertInputRowReset() {
		assertEquals(R.drawable.round_white, background(R.id.mainButtonS1));
		// White marks the selected slot and gray an empty one, which is the state on opening and
		// after a submitted guess.
		for (int i = 1; i < 4; i++) assertEquals(R.drawable.round_gray, background(SLOTS[i]));
	}

	void assertRow(int firstPeg, int... colours) {
		// This assumes that a row's peg ids are consecutive from firstPeg, for example
		// mainButtonS5 to S8 for the newest row.
		for (int i = 0; i < 4; i++) assertEquals(COLOURS[colours[i] - 1], background(firstPeg + i));
	}

	void assertColorButtons(AlertDialog dialog, int... colours) {
		int[] ids = {R.id.colorButton1, R.id.colorButton2, R.id.colorButton3, R.id.colorButton4};
		for (int i = 0; i < 4; i++) assertEquals(COLOURS[colours[i] - 1], background(dialog.findViewById(ids[i])));
	}

	/** Waits for the timer's next tick and returns the text it shows, or null if none comes. */
	String nextTick(long timeoutMillis) throws InterruptedException {
		String before = text(R.id.txttime);
		// Polls every 50 ms, so a 3000 ms timeout is at most 60 polls; only the sleeps count
		// toward the timeout.
		for (long waited = 0; waited < timeoutMillis; waited += 50) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			if (!text(R.id.txttime).equals(before)) return text(R.id.txttime);
		}
		return null;
	}

	@Test
	public void opensOnBoardWithSlotOneSelected() {
		assertInputRowReset();
		assertTrue(activity.findViewById(R.id.txttime) instanceof TextView);
		assertEquals(0, background(R.id.mainButtonS5));
	}

	@Test
	public void tappingSlotSelectsItAndEmptiesTheOtherSelected() {
		click(R.id.mainButtonS3);
		assertEquals(R.drawable.round_white, background(R.id.mainButtonS3));
		assertEquals(R.drawable.round_gray, background(R.id.mainButtonS1));
	}

	@Test
	public void colourFillsSelectedSlotAndSelectionMovesToNextEmpty() {
		tap(R.drawable.round_red);
		assertEquals(R.drawable.round_red, background(R.id.mainButtonS1));
		assertEquals(R.drawable.round_white, background(R.id.mainButtonS2));
		// After S4 is filled, the selection goes back to S2, the first empty slot from the left,
		// not to a later one.
		click(R.id.mainButtonS4);
		tap(R.drawable.round_blue);
		assertEquals(R.drawable.round_blue, background(R.id.mainButtonS4));
		assertEquals(R.drawable.round_white, background(R.id.mainButtonS2));
	}

	@Test
	public void submittedGuessIsScoredPaintedAndShiftsEarlierRows() {
		secret(1, 2, 3, 4);
		// Three colours and a submit: no score is shown and no row is painted.
		guess(1, 4, 2);
		assertEquals("", text(R.id.mainTextViewT1));
		assertEquals(0, background(R.id.mainButtonS5));

		guess(7);
		// Secret 1,2,3,4 against 1,4,2,7: only colour 1 is in place (1A), colours 4 and 2 are
		// present elsewhere (2B), and 7 is absent.
		assertEquals("1A2B", text(R.id.mainTextViewT1));
		assertRow(R.id.mainButtonS5, 1, 4, 2, 7);
		assertInputRowReset();

		guess(7, 7, 7, 7);
		assertEquals("0A0B", text(R.id.mainTextViewT1));
		// The newest score goes to T1 and the earlier ones move down; the pegs shift from S5 to S9
		// in the same way.
		assertEquals("1A2B", text(R.id.mainTextViewT2));
		assertRow(R.id.mainButtonS5, 7, 7, 7, 7);
		assertRow(R.id.mainButtonS9, 1, 4, 2, 7);
	}

	@Test
	public void rightGuessOpensVictoryWithTriesAndSecretAndStopsTimer() throws Exception {
		secret(3, 5, 1, 7);
		guess(1, 1, 1, 1);
		guess(3, 5, 1, 7);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String message = shadowOf(dialog).getMessage().toString();
		assertTrue(message, message.matches("(?s)\\n时间:\\d+s\\n\\n次数:2\\n"));
		assertColorButtons(dialog, 3, 5, 1, 7);

		// The wait lets any pending tick pass; after that, no change in 1.5 s shows that the win
		// stopped the timer.
		Thread.sleep(1200);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(nextTick(1500));
	}

	@Test
	public void wrongNinthGuessOpensDefeatWithSecretAndLocksSlots() {
		secret(1, 1, 2, 6);
		// Against 1,1,2,6, the guess 2,2,1,1 has nothing in place, but two 1s and one 2 are
		// shared, giving 0A3B. Eight guesses fill T1 to T8, and the ninth ends the game.
		for (int i = 1; i <= 8; i++) guess(2, 2, 1, 1);
		assertEquals("0A3B", text(R.id.mainTextViewT8));
		guess(2, 2, 1, 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("\n不要气馁 再接再厉\n", shadowOf(dialog).getMessage().toString());
		assertColorButtons(dialog, 1, 1, 2, 6);

		// The slot keeps the orange left by the last guess instead of turning white, so it no
		// longer takes a selection.
		click(R.id.mainButtonS2);
		assertEquals(R.drawable.round_orange, background(R.id.mainButtonS2));
	}

	@Test
	public void newGameClearsBoardAndRestartsTimerAfterFinishedGame() throws Exception {
		secret(1, 2, 3, 4);
		guess(4, 3, 2, 1);
		guess(1, 2, 3, 4);
		Thread.sleep(1200);
		shadowOf(Looper.getMainLooper()).idle();
		// Zeros lie outside 1 to 7, so the range check below proves that New drew a fresh secret.
		secret(0, 0, 0, 0);
		tap("New");

		for (int i = 1; i <= 4; i++) assertTrue(activity.secret[i] >= 1 && activity.secret[i] <= 7);
		assertEquals("", text(R.id.mainTextViewT1));
		assertEquals("", text(R.id.mainTextViewT2));
		assertEquals(0, background(R.id.mainButtonS5));
		assertEquals(0, background(R.id.mainButtonS9));
		assertInputRowReset();
		// The first tick after New must read 0 s: the count restarts from zero.
		assertEquals(" Time:0s", nextTick(3000));
	}

	@Test
	public void newGameRightAfterWinCountsWithOneTimer() throws Exception {
		secret(1, 2, 3, 4);
		guess(1, 2, 3, 4);
		tap("New");
		// 1.5 s after New the display must still read 0 s, which a second running timer from the
		// won game would have moved on.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(" Time:0s", text(R.id.txttime));
	}

	@Test
	public void timerCountsSecondsWhileGameRuns() throws Exception {
		String first = nextTick(3000);
		assertTrue(first, first.matches(" Time:\\d+s"));
		// Strips the non-digits to get the count, and the next tick must be exactly one more.
		int seconds = Integer.parseInt(first.replaceAll("\\D", ""));
		assertEquals(" Time:" + (seconds + 1) + "s", nextTick(3000));
	}

	@Test
	public void scoreCountsRepeatedColoursOnce() {
		// Against 4,2,4,1: the guess 2,2,1,6 has 2 in place (1A), and its extra 2 finds no spare
		// 2, while 1 does (1B). The guess 4,4,4,4 matches both 4s in place (2A0B). The guess
		// 4,4,1,1 has its first 4 and last 1 in place; of the leftovers, its 4 meets the secret's
		// third 4 (2A1B).
		secret(4, 2, 4, 1);
		guess(2, 2, 1, 6);
		assertEquals("1A1B", text(R.id.mainTextViewT1));
		guess(4, 4, 4, 4);
		assertEquals("2A0B", text(R.id.mainTextViewT1));
		guess(4, 4, 1, 1);
		assertEquals("2A1B", text(R.id.mainTextViewT1));
		secret(1, 2, 3, 4);
		guess(1, 1, 1, 1);
		assertEquals("1A0B", text(R.id.mainTextViewT1));
	}

	@Test
	public void rightNinthGuessWinsWithoutBeingRecorded() {
		secret(1, 2, 3, 4);
		for (int i = 1; i <= 8; i++) guess(5, 5, 5, 5);
		guess(1, 2, 3, 4);
		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		// The win counts nine tries, but the history still shows the eighth guess on top, so a
		// winning ninth guess is not written to the board.
		assertTrue(message, message.endsWith("次数:9\n"));
		assertRow(R.id.mainButtonS5, 5, 5, 5, 5);
		assertEquals("0A0B", text(R.id.mainTextViewT1));
	}

	/** Presses a button of the dialog on top and returns the activity that it started. */
	Intent press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Returns null when the press started nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void helpShowsRulesAndSharesDownloadText() {
		tap("Help");
		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(message, message.startsWith("游戏规则:"));
		Intent chooser = press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Mastermind下载地址："));
	}

	@Test
	public void aboutShowsDonationCodeAndStartsChatAndGroup() {
		tap("About");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Mastermind V1.1 FOR ANDROID"));
		assertTrue(dialog.findViewById(R.id.imageView) instanceof ImageView);
		assertEquals("mqqwpa", press(DialogInterface.BUTTON_POSITIVE).getData().getScheme());
		tap("About");
		Intent group = press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Intent.ACTION_VIEW, group.getAction());
		assertEquals("mqqapi", group.getData().getScheme());
	}

	@Test
	public void aboutButtonsCloseWithoutCrashWhenNoAppHandlesTheLink() {
		// With this check on, starting an intent that no activity resolves throws; a null result
		// shows that the press started nothing and did not crash.
		shadowOf(activity.getApplication()).checkActivities(true);
		tap("About");
		assertNull(press(DialogInterface.BUTTON_POSITIVE));
		tap("About");
		assertNull(press(DialogInterface.BUTTON_NEGATIVE));
	}
}

package com.dj.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.dj.AppHost;
import com.dj.R;
import com.dj.activity.MainActivity;
import com.dj.activity.StartActivity;
import com.dj.alarm.AlarmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import backend.Backend;

/** The alarm: set for a reminder due today, it rings with the task's name until "关闭". */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

	private Backend backend;
	private TimeZone zone;
	private ShadowAlarmManager alarms;

	@Before
	public void setUp() throws Exception {
		zone = TimeZone.getDefault();
		TimeZone.setDefault(Screens.noonZone());
		backend = Backend.start();
		Context app = RuntimeEnvironment.getApplication();
		alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
				new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	@After
	public void tearDown() {
		backend.stop();
		TimeZone.setDefault(zone);
	}

	@Test
	public void ringsWithTheTaskNameAndCloseSetsTheNextAlarm() throws Exception {
		final MediaPlayer[] player = new MediaPlayer[1];
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
		// the start syncs the alarm: today's reminder of seed 2 (23:30, notices 30 and 15 minutes before)
		AppHost.loggedIn(backend, "13800000001");
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		host.top(MainActivity.class);
		host.waitForNetwork();
		String today = Screens.day(0);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertEquals(today + " 23:00", time(alarm.triggerAtTime));

		// 23:00: the alarm goes off; the app's process was ended meanwhile, and its static fields with it
		backend.store.data.addProperty("now", today + " 23:00");
		AlarmActivity.message = null;
		alarm.operation.send();
		host.settle();
		host.top(AlarmActivity.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("任务提醒!!", shadowOf(dialog).getTitle().toString());
		assertEquals("十二月主题党日活动", shadowOf(dialog).getMessage().toString());
		assertTrue(player[0].isPlaying());
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());

		// "关闭": quiet, and the next notice (23:15) is set
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		host.waitForNetwork();
		assertFalse(player[0].isPlaying());
		assertFalse(shadowOf(vibrator).isVibrating());
		host.top(MainActivity.class);
		assertEquals(today + " 23:15", time(alarms.getNextScheduledAlarm().triggerAtTime));
	}

	@Test
	public void logoutAndAnExpiredSessionCancelTheAlarm() {
		AppHost.loggedIn(backend, "13800000001");
		AppHost host = AppHost.launch(StartActivity.class);
		host.tap(R.id.skip_layout);
		host.waitForNetwork();
		assertEquals(1, alarms.getScheduledAlarms().size());
		// logout from the profile tab
		host.tap(R.id.main_item_three);
		host.tap(R.id.vLogout);
		ShadowAlertDialog.getLatestDialog().findViewById(R.id.message_text_ok).performClick();
		host.settle();
		assertTrue(alarms.getScheduledAlarms().isEmpty());

		// logged in again, My schedule sets it again; then the server no longer knows the session
		AppHost.loggedIn(backend, "13800000001");
		host.tap(R.id.main_item_one);
		host.tapItem(R.id.grid_view, 3);
		host.waitForNetwork();
		assertEquals(1, alarms.getScheduledAlarms().size());
		com.dj.prefs.AppSettings.setSessionId("expired");
		host.back();
		host.waitForNetwork();
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void anAppRunningPastMidnightSetsTheNewDaysAlarm() throws Exception {
		// late evening: the only reminder of branch b2 (seed 5) is due tomorrow, so none is set
		int late = Screens.offsetAt(23);
		TimeZone.setDefault(Screens.zone(late));
		backend.stop();
		backend = Backend.start();
		String tomorrow = Screens.day(1);
		AppHost host = Screens.openMySchedule(backend, "13800000004");
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		host.back();
		// two hours on, past midnight (the phone's clock reads the time of day in its zone)
		TimeZone.setDefault(Screens.zone(late + 2));
		host.tapItem(R.id.grid_view, 3);
		host.waitForNetwork();
		assertEquals(tomorrow + " 07:55", time(alarms.getNextScheduledAlarm().triggerAtTime));
	}

	private static String time(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
	}
}

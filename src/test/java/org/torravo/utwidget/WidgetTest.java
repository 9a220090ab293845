/*
 * Checks the builders and the configure-then-update flow under Robolectric, using a simulated
 * system clock and widget manager. Each test instance gets a fresh widget that starts on the
 * loading layout. The shown helper reads the word and the three counts back from a drawn view as
 * one string, with a space after each. This lets a whole widget be compared with a single string.
 */
package org.torravo.utwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest
{
	private final Context context = RuntimeEnvironment.getApplication();
	private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
	/**
	 * A new widget id per test instance, first drawn with the loading layout that the back-press
	 * check expects to remain.
	 */
	private final int id = widgets.createWidget(UptimeWidget.class, R.layout.widget_loading);

	private static String shown(View view)
	{
		// Each of the four texts gets a trailing space, so an empty word yields a leading space,
		// as in " 1 2 3 ".
		String shown = "";
		for (int text : new int[] { R.id.uptime_text, R.id.days_text, R.id.hours_text, R.id.mins_text })
		{
			shown += ((TextView) view.findViewById(text)).getText() + " ";
		}
		return shown;
	}

	@Test
	public void buildersCountTimeInEachTheme()
	{
		ShadowSystemClock.simulateDeepSleep(Duration.ofDays(1).plusHours(2).plusMinutes(3));
		// Deep sleep of 1 day 2 h 3 min is expected to count as 1 2 3 for the uptime builder and
		// leave the waketime builder at 0 0 0. The word stays empty because build never sets it.
		assertEquals(" 1 2 3 ", shown(new UptimeBuilder().build(context, 0).apply(context, null)));
		assertEquals(" 0 0 0 ", shown(new WaketimeBuilder().build(context, 0).apply(context, null)));
		int[] layouts = { R.layout.widget_lighttransparent, R.layout.widget_darktransparent,
			R.layout.widget_lighttranslucent, R.layout.widget_darktranslucent, R.layout.widget_coldmetal };
		// Theme indices 0 to 4 must pick the layouts in this order.
		for (int theme = 0; theme < 5; theme++)
		{
			assertEquals(layouts[theme], new UptimeBuilder().build(context, theme).getLayoutId());
		}
	}

	@Test
	public void configurationSavesOnlyOnFinishedAndUpdatesShowIt()
	{
		Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
		Activity activity = Robolectric.buildActivity(ConfigActivity.class, intent).setup().get();
		// Leaving without pressing finished must save nothing, so the widget keeps its loading
		// layout.
		activity.onBackPressed();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		assertEquals(R.layout.widget_loading, widgets.getViewFor(id).getSourceLayoutResId());
		activity = Robolectric.buildActivity(ConfigActivity.class, intent).setup().get();
		// Position 3 is the dark translucent theme and mode 1 is waketime, which the next
		// assertions expect.
		activity.<Spinner>findViewById(R.id.theme_spinner).setSelection(3);
		activity.<Spinner>findViewById(R.id.mode_spinner).setSelection(1);
		activity.findViewById(R.id.config_finished_button).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(R.layout.widget_darktranslucent, widgets.getViewFor(id).getSourceLayoutResId());
		// Five awake minutes later, an update broadcast for this id runs onUpdate with the saved
		// settings. The main looper is idled so the broadcast is delivered before the widget is
		// read.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
		context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { id }));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Waketime 0 0 5 ", shown(widgets.getViewFor(id)));
	}
}

/*
 * Draws each widget from the theme and mode saved for it in the "widgets" preferences under the
 * keys "theme" plus id and "mode" plus id. The mode picks both the builder that fills the counts
 * and the word shown beside them. save stores the two values, then runs onUpdate for that one id,
 * so a new configuration appears without waiting for the next system update.
 */
package org.torravo.utwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

public class UptimeWidget extends AppWidgetProvider
{
	// Builders and their words by mode: UPTIME, WAKETIME.
	private static final ViewBuilder[] BUILDERS = { new UptimeBuilder(), new WaketimeBuilder() };
	/**
	 * Shares its index with BUILDERS; a mode outside 0 or 1 throws.
	 */
	private static final int[] WORDS = { R.string.uptime, R.string.waketime };

	@Override
	public void onUpdate(Context context, AppWidgetManager manager, int[] ids)
	{
		SharedPreferences settings = context.getSharedPreferences("widgets", 0);
		for (int id : ids)
		{
			// A widget with nothing saved keeps its loading layout.
			if (settings.contains("theme" + id))
			{
				// Only the theme key is checked, so a missing mode falls back to 0, the uptime
				// mode.
				int mode = settings.getInt("mode" + id, 0);
				RemoteViews views = BUILDERS[mode].build(context, settings.getInt("theme" + id, 0));
				views.setTextViewText(R.id.uptime_text, context.getString(WORDS[mode]));
				manager.updateAppWidget(id, views);
			}
		}
	}

	static void save(Context context, int id, int theme_index, int mode)
	{
		// apply writes to disk later but updates the in-memory preferences at once, so the
		// onUpdate below already reads the new values.
		context.getSharedPreferences("widgets", 0).edit().putInt("theme" + id, theme_index).putInt("mode" + id, mode).apply();
		new UptimeWidget().onUpdate(context, AppWidgetManager.getInstance(context), new int[] { id });
	}
}

/*
 * Turns a millisecond count from a subclass's getTime into whole days, hours and minutes, and
 * writes them into the layout chosen by the theme index.
 */
package org.torravo.utwidget;

import android.content.Context;
import android.widget.RemoteViews;

abstract class SystemClockBuilder extends ViewBuilder
{
	// Widget layouts by theme index.
	private static final int[] LAYOUTS = { R.layout.widget_lighttransparent, R.layout.widget_darktransparent,
		R.layout.widget_lighttranslucent, R.layout.widget_darktranslucent, R.layout.widget_coldmetal };

	protected abstract long getTime();

	@Override
	RemoteViews build(Context context, int theme_index)
	{
		// Truncates to whole minutes; for example 93,780,000 ms gives 1563, so days 1563/1440 = 1,
		// hours 26 % 24 = 2, minutes 1563 % 60 = 3.
		long mins = getTime() / 60000;
		// theme_index must be 0 to 4, or the array lookup throws.
		RemoteViews views = new RemoteViews(context.getPackageName(), LAYOUTS[theme_index]);
		views.setTextViewText(R.id.days_text, String.valueOf(mins / 1440));
		views.setTextViewText(R.id.hours_text, String.valueOf(mins / 60 % 24));
		views.setTextViewText(R.id.mins_text, String.valueOf(mins % 60));
		return views;
	}
}

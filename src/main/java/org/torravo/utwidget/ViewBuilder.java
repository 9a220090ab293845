/*
 * Subclasses produce widget RemoteViews from a context and theme index.
 */
package org.torravo.utwidget;

import android.content.Context;
import android.widget.RemoteViews;

abstract class ViewBuilder
{
	
	abstract RemoteViews build(Context context, int theme_index);
}

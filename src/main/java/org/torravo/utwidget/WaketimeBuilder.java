/*
 * Reports milliseconds since boot, excluding deep sleep, as getTime for SystemClockBuilder.
 */
package org.torravo.utwidget;

import android.os.SystemClock;

public class WaketimeBuilder extends SystemClockBuilder
{
	@Override
	protected long getTime() 
	{
		return SystemClock.uptimeMillis();
	}
}

/*
 * Reports milliseconds since boot, counting deep sleep, as getTime for SystemClockBuilder.
 */
package org.torravo.utwidget;

import android.os.SystemClock;

public class UptimeBuilder extends SystemClockBuilder
{
	@Override
	protected long getTime()
	{
		return SystemClock.elapsedRealtime();
	}
}

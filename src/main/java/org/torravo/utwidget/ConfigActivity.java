/*
 * Lets the user pick a theme and a mode for one widget from two spinners; pressing the finished
 * button saves both chosen positions under the widget id from the launching intent, redraws that
 * widget and returns RESULT_OK. Leaving any other way saves nothing.
 */
package org.torravo.utwidget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class ConfigActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.config);
		// The order of these names must match the layout order in SystemClockBuilder, because the
		// selected position is saved and later used directly as the theme index.
		fill(R.id.theme_spinner, getString(R.string.LIGHTTRANSPARENT), getString(R.string.DARKTRANSPARENT),
			getString(R.string.LIGHTTRANSLUCENT), getString(R.string.DARKTRANSLUCENT), getString(R.string.COLDMETAL));
		// Order must match UptimeWidget's BUILDERS and WORDS, since the position becomes the mode
		// index.
		fill(R.id.mode_spinner, getString(R.string.UPTIME), getString(R.string.WAKETIME));
	}

	private void fill(int spinner_id, String... names)
	{
		((Spinner) findViewById(spinner_id)).setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, names));
	}

	// Finished's onClick.
	public void finished(View button)
	{
		// Falls back to 0 when the intent carries no widget id.
		int id = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
		int theme_index = ((Spinner) findViewById(R.id.theme_spinner)).getSelectedItemPosition();
		UptimeWidget.save(this, id, theme_index, ((Spinner) findViewById(R.id.mode_spinner)).getSelectedItemPosition());
		// Hands back the launching intent, which still holds the widget id.
		setResult(RESULT_OK, getIntent());
		finish();
	}
}

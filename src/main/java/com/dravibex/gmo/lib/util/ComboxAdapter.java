package com.dravibex.gmo.lib.util;

import android.content.Context;
import android.widget.ArrayAdapter;

// Adapter of a combobox (Spinner) that lists the given texts
public class ComboxAdapter extends ArrayAdapter<String> {

	public ComboxAdapter(Context context, String[] items) {
		super(context, android.R.layout.simple_spinner_item, items);
		// The closed spinner uses simple_spinner_item; the open list uses the dropdown layout.
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
}

package co.tellalio.meedc;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner adapter of strings that shows its items, closed and in the drop-down, in M.tunisia like
 * the rest of the screens.
 */
public class AdapterCustomSpinner extends ArrayAdapter<String> {
	public AdapterCustomSpinner(Context context, int resource, List<String> objects) {
		super(context, resource, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(position, convertView, parent);
		view.setTypeface(M.tunisia);
		return view;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getDropDownView(position, convertView, parent);
		view.setTypeface(M.tunisia);
		return view;
	}
}

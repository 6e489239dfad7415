package com.pelleren.vtcid.lib.vcoin.card;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.IVTCid;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.common.VTCidStyle;
import com.pelleren.vtcid.lib.enhance.SubmitTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The card entry form that the bank, method and card panels share: serial, code and a submit
 * button. A top-up answer with a positive ResponseStatus is reported as PAYMENT and closes the
 * screen; every answer's Description is shown.
 */
public final class CardForm implements IVTCid {

	/** Card type code and name, in the order the panels list them. */
	public static final String[][] CARD_TYPES = { { "VTT", "Viettel" }, { "VMS", "Mobifone" },
			{ "VNP", "Vinaphone" }, { "VTC", "Vcoin" } };

	/**
	 * These fields are public so the panels can insert views, read the fields and rewire
	 * submitButton.
	 */
	public LinearLayout root;
	public EditText serialField;
	public EditText codeField;
	public Button submitButton;
	private Activity activity;

	/**
	 * context must be an Activity, or the cast fails. The activity is needed to show toasts, to
	 * run the request and to finish the screen.
	 */
	public CardForm(Context context, String title) {
		activity = (Activity) context;
		root = VtcUiHelper.createTitledSection(context, title);
		// Views are added in this order, serial, then code, then the button. DetailPanel inserts
		// at child index 2, so adding views before the fields moves where its line lands.
		serialField = addField(context, "S\u1ed1 serial");
		codeField = addField(context, "M\u00e3 th\u1ebb");
		submitButton = VTCidStyle.createStyledButton(context, VTCidStyle.colorPrimary, VTCidStyle.colorWhite);
		submitButton.setText("N\u1ea1p th\u1ebb");
		root.addView(submitButton);
	}

	private EditText addField(Context context, String hint) {
		EditText field = VTCidStyle.createEditText(context);
		field.setHint(hint);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(VTCidStyle.dpToPx(10, context), VTCidStyle.dpToPx(5, context),
				VTCidStyle.dpToPx(10, context), VTCidStyle.dpToPx(5, context));
		field.setLayoutParams(params);
		root.addView(field);
		return field;
	}

	/** Sends the top-up request built by the panel. */
	public final void submit(String request) {
		new SubmitTask(activity, this, null).execute(request);
	}

	@Override
	public final void requestResult(int requestCode, int errorCode, String result) {
		try {
			JSONObject json = new JSONObject(result);
			Toast.makeText(activity, json.getString("Description"), Toast.LENGTH_LONG).show();
			if (json.getInt("ResponseStatus") > 0) {
				IVTCid callback = VTCid.getInstance().getIVTCid();
				if (callback != null) {
					// A successful top-up is passed on with -1 as its error code.
					callback.requestResult(VTCid.PAYMENT, -1, result);
				}
				// The screen closes on success even when no callback is registered.
				activity.finish();
			}
		} catch (JSONException e) {
			Toast.makeText(activity, "L\u1ed7i h\u1ec7 th\u1ed1ng", Toast.LENGTH_SHORT).show();
		}
	}
}

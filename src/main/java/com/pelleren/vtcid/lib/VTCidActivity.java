package com.pelleren.vtcid.lib;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.pelleren.vtcid.lib.login.LoginFragment;

/**
 * Hosts the sign-in screens as fragments, starting with the login screen. The running instance is
 * kept in instance so that tasks and listeners can switch screens or close it.
 */
public class VTCidActivity extends FragmentActivity {

	public static VTCidActivity instance = null;
	public static int state = 0;

	private FrameLayout content;

	public static VTCidActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// instance points to the most recently created activity; this class never clears it, so
		// after finish() it still refers to the closed one.
		instance = this;

		content = new FrameLayout(this);
		// Fragment transactions need a container with an id; showFragment replaces whatever is in
		// the view with id 1.
		content.setId(1);
		setContentView(content);

		// On re-creation the fragment manager restores the shown fragment, so the login screen is
		// added only on a fresh start.
		if (savedInstanceState == null) {
			showFragment(new LoginFragment());
		}
	}

	public final void showFragment(Fragment fragment) {
		showFragmentIn(content, fragment);
	}

	public final void showFragmentIn(ViewGroup container, Fragment fragment) {
		getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
	}
}

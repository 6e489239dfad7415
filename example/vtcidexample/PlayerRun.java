package vtcidexample;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravibex.gmo.lib.SocialVTC;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.VTCidActivity;

import accountserver.AccountServer;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs GameActivity under Robolectric against the account server stand-in and plays the player:
 * types the name and password of an account the stand-in holds, presses "Đăng nhập", then opens
 * the social home. The game prints what comes back. Not a test: main() runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerRun {

    public static void main(String[] args) {
        // Runs play() under its Robolectric runner; a plain call would skip the runner and the
        // Android shadows.
        Result result = JUnitCore.runClasses(PlayerRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exit status is 0 only when play() passed, 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        AccountServer server = AccountServer.start();
        server.addAccount("player1", "secret1");
        // Set before the activity is built, so anything reading the device id during startup sees
        // this value.
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setDeviceId("358240051111110");

        System.out.println("[player] starts the game");
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Login is asked for only after init has set the enhance model.
        waitFor(() -> VTCid.getInstance().getEnhanceModel() != null);

        game.openLogin();
        // Robolectric records the started intent instead of launching it, so the login activity is
        // built by hand from it.
        Intent intent = shadowOf(game).getNextStartedActivity();
        VTCidActivity login = Robolectric.buildActivity(VTCidActivity.class, intent).setup().get();
        waitFor(() -> find(login.getWindow().getDecorView(), "Đăng nhập") != null);
        View screen = login.getWindow().getDecorView();
        System.out.println("[player] types player1 / secret1 and presses \"Đăng nhập\"");
        ((TextView) find(screen, "Tài khoản")).setText("player1");
        ((TextView) find(screen, "Mật khẩu")).setText("secret1");
        find(screen, "Đăng nhập").performClick();
        // If the screen never finishes, waitFor gives up after ten seconds and the next line runs
        // anyway.
        waitFor(login::isFinishing);
        System.out.println("[player] signed in as " + VTCid.getInstance().getAccount().getAccount()
                + " (account id " + VTCid.getInstance().getAccount().getAccountId() + ")");

        System.out.println("[player] opens the social home");
        game.openSocialHome();
        // isShowing is checked too, because the latest dialog may be an older one that was
        // dismissed.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog home = ShadowDialog.getLatestDialog();
        System.out.println("[player] the social home shows: " + texts(home.getWindow().getDecorView()).trim());
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each idle, so a condition already true returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs the tasks posted to the main looper; the sleep gives other threads time to
            // answer.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** The innermost view under root that shows the text or hint, or holds such a view and is clickable. */
    private static View find(View root, String text) {
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    // A view with a click listener replaces the match at every level, so the
                    // outermost clickable ancestor is returned.
                    return root.hasOnClickListeners() ? root : found;
                }
            }
        }
        if (root instanceof TextView) {
            TextView view = (TextView) root;
            // String.valueOf turns a null hint into "null", so a view without a hint matches only
            // on its text.
            if (text.equals(view.getText().toString()) || text.equals(String.valueOf(view.getHint()))) {
                return view;
            }
        }
        return null;
    }

    private static String texts(View root) {
        if (root instanceof TextView) {
            CharSequence text = ((TextView) root).getText();
            // Each non-empty text gets " | " after it: "A" and "B" give "A | B | ", which trim
            // turns into "A | B |".
            return text.length() > 0 ? text + " | " : "";
        }
        StringBuilder all = new StringBuilder();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all.toString();
    }
}

package testsupport;

import com.pelleren.vtcid.lib.IVTCid;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Records the results a job reports, and waits for background work under Robolectric. */
public class Results implements IVTCid {

    public final List<String> results = new ArrayList<String>();

    @Override
    public synchronized void requestResult(int requestCode, int errorCode, String result) {
        // Results are stored as "requestCode:errorCode:result".
        results.add(requestCode + ":" + errorCode + ":" + result);
    }

    /** True once a result with this request code has come. */
    public synchronized boolean has(int requestCode) {
        for (String result : results) {
            // The trailing colon keeps request code 1 from matching a result of code 12.
            if (result.startsWith(requestCode + ":")) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper's due tasks until the condition holds, for at most ten seconds. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Results posted to the main looper from background threads only run when it is idled.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The pause gives background threads time to finish.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        // One last check at the deadline.
        return condition.getAsBoolean();
    }
}

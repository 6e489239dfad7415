package vtcidexample;

import android.app.Activity;
import android.os.Bundle;

import com.dravibex.gmo.lib.SocialVTC;
import com.pelleren.vtcid.lib.IVTCid;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.common.InitModel;

/** A game's part and no more: initialise VTCid, open its login screen, open the social home. */
public class GameActivity extends Activity implements IVTCid {

    static final String PARTNER_ID = "100";
    static final String PRIVATE_KEY = "example-key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The partner id and key set here are passed again by openSocialHome, so both read the
        // same constants.
        InitModel model = new InitModel();
        model.setPartnerId(PARTNER_ID);
        model.setPrivateKey(PRIVATE_KEY);
        model.setEnvironment(VTCid.ENV_SANDBOX);
        model.setActivity(this);
        model.setIvtCid(this);
        // Init answers through requestResult with VTCid.INIT_LIB, because this activity is its
        // IVTCid.
        VTCid.initWithAppID(model);
    }

    public void openLogin() {
        startActivity(VTCid.getInstance().login(this, this, VTCid.LOGIN));
    }

    public void openSocialHome() {
        SocialVTC.getInstance().showHome(this, PARTNER_ID, PRIVATE_KEY, VTCid.environment);
    }

    @Override
    public void requestResult(int requestCode, int errorCode, String result) {
        // Codes other than INIT_LIB and LOGIN print as their number, for example "request 5".
        String name = requestCode == VTCid.INIT_LIB ? "INIT_LIB" : requestCode == VTCid.LOGIN ? "LOGIN" : "request " + requestCode;
        System.out.println("[game] " + name + " (error code " + errorCode + "): " + result);
    }
}

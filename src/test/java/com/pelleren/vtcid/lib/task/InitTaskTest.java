package com.pelleren.vtcid.lib.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.AssetManager;

import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.common.InitModel;

import accountserver.AccountServer;
import testsupport.Results;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** initWithAppID reads CPInfo.txt, loads the partner's settings and reports INIT_LIB. */
@RunWith(RobolectricTestRunner.class)
public class InitTaskTest {

    /** A game whose package carries CPInfo.txt among its assets. */
    public static class Game extends Activity {
        /**
         * The field is static so the test can fill it before Robolectric creates the activity.
         * getAssets() then reads CPInfo.txt from the temporary apk.
         */
        static AssetManager assets;

        @Override
        public AssetManager getAssets() {
            return assets;
        }
    }

    @Test
    public void initReadsCpInfoAndLoadsThePartnersSettings() throws Exception {
        AccountServer server = AccountServer.start();
        server.partner.put("payment_methods", "1;4");
        File apk = File.createTempFile("game", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // The entry sits under "assets/", so the path added below exposes it to getAssets() as
            // "CPInfo.txt".
            zip.putNextEntry(new ZipEntry("assets/CPInfo.txt"));
            // The line "200|cpkey" supplies the partner id and the signature. The request must
            // carry "200" and "cpkey", not the model's "100" and "key".
            zip.write("200|cpkey\n".getBytes(StandardCharsets.UTF_8));
        }
        Game.assets = new AssetManager();
        Game.assets.addAssetPath(apk.getPath());

        Results results = new Results();
        InitModel model = new InitModel();
        model.setPartnerId("100");
        model.setPrivateKey("key");
        model.setActivity(Robolectric.buildActivity(Game.class).setup().get());
        model.setIvtCid(results);
        VTCid.initWithAppID(model);

        assertTrue(Results.waitFor(() -> results.has(VTCid.INIT_LIB)));
        // The report is INIT_LIB, then ":-1:", then whatever payload follows.
        assertTrue(results.results.get(0), results.results.get(0).startsWith(VTCid.INIT_LIB + ":-1:"));
        JSONObject request = new JSONObject(server.received.get(0));
        assertEquals("200", request.getString("partner_id"));
        assertEquals("cpkey", request.getString("signature"));
        assertEquals("1;4", VTCid.getInstance().getEnhanceModel().getPaymentMethods());
        assertEquals("http://localhost/event/portal", VTCid.getInstance().getEnhanceModel().getEventPortal());
        server.stop();
    }
}

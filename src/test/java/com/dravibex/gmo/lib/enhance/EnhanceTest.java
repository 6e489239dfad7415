package com.dravibex.gmo.lib.enhance;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Enhance.readConfig reads a host asset's last line. */
@RunWith(RobolectricTestRunner.class)
public class EnhanceTest {

    @Test
    public void readConfigReturnsTheLastLineOfTheAssetOrNothing() throws Exception {
        File apk = File.createTempFile("host", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // The entry must sit under "assets/" in the archive for AssetManager to find it.
            zip.putNextEntry(new ZipEntry("assets/" + Enhance.CP_FILE));
            // Only the last line counts, and the earlier lines are ignored. The trailing newline
            // does not make an empty last line.
            zip.write("; vtc software\nold-cp\ncp-2024\n".getBytes(StandardCharsets.UTF_8));
        }
        final AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        // getAssets is overridden so readConfig reads the temporary archive instead of the
        // application's own assets.
        Context host = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };

        assertEquals("cp-2024", Enhance.readConfig(host, Enhance.CP_FILE));
        // A missing asset yields an empty string, not an exception.
        assertEquals("", Enhance.readConfig(host, "missing.ini"));
    }
}

package com.dravibex.gmo.lib.util;

import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * The trust managers of Connect's TLS socket. The account server presents its own self-signed
 * certificate, so every server certificate is accepted.
 */
public class SecureChatTrustManagerFactory {

    private static final TrustManager TRUST_ALL = new X509TrustManager() {
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        public X509Certificate[] getAcceptedIssuers() {
            // An empty issuer list is returned, never null.
            return new X509Certificate[0];
        }
    };

    /**
     * Each call returns a new array holding the same single manager instance.
     */
    public static TrustManager[] getTrustManagers() {
        return new TrustManager[] { TRUST_ALL };
    }
}

/*
 * Performs one request and response over a fresh connection per sendData call, using either a TLS
 * socket or a plain one as chosen at construction. A request goes out as a 4-byte big-endian
 * length followed by that many bytes; the reply is read either as the same length-prefixed frame
 * or, in the old format, as a status int followed by such a frame. Failures at any stage become an
 * empty string rather than an exception, and closeSocket runs after every exchange so the next
 * call connects again. The status field records only what the last receive method saw.
 */
package com.dravibex.gmo.lib.common;

import android.content.Context;

import com.dravibex.gmo.lib.util.ConnectionDetector;
import com.dravibex.gmo.lib.util.SecureChatTrustManagerFactory;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;

public class Connect {
    private Context context;
    private DataOutputStream out;
    private DataInputStream in;
    private Socket socket = null;
    private String host  = "";
    private int port;
    /**
     * In milliseconds; 0 means no limit for both Socket.connect and setSoTimeout, so the default
     * waits indefinitely.
     */
    private int timeout = 0;
    private boolean tls	= true;
    private boolean old = false;
    /**
     * Stays null until a receive method runs; it is then EMPTY, or NOT_FINISH when an old-format
     * reply had a non-zero leading status. Connection outcomes are not stored here.
     */
    private CONNECT status;

    public Connect(Context context, String host, int port, boolean tls,
                   boolean old, int timeout ) {
        this.context = context;
        this.host 	= host;
        this.port 	= port;
        this.tls	= tls;
        this.old	= old;
        this.timeout = timeout;
    }

    /**
     * Connects only when no socket is held; if one is, it returns DATA without connecting.
     * Outcomes: INIT_OK once both streams are open, CONNECT when the host cannot be resolved,
     * INTERNET when an IOException occurs and the ConnectionDetector reports no connectivity, and
     * DATA for every other case, including an IOException with a null context.
     */
    public CONNECT initSocketNoTLS() {
        if (socket == null) {
            try {
                SocketAddress sockaddr = new InetSocketAddress(host, port);
                socket = new Socket();
                // Waits at most timeout ms for the connection; on this path the same value is not
                // applied as a read timeout.
                socket.connect(sockaddr, this.timeout);
                if (socket.isConnected()) {
                    out = new DataOutputStream(socket.getOutputStream());
                    in 	= new DataInputStream(socket.getInputStream());

                    return CONNECT.INIT_OK;
                }
            } catch (UnknownHostException e) {
                return CONNECT.CONNECT;
            } catch (IOException e) {
                if (context != null) {
                    ConnectionDetector cd = new ConnectionDetector(context);

                    if (!cd.isConnectingToInternet()) {
                        return CONNECT.INTERNET;
                    }
                }
            }
        }

        return CONNECT.DATA;
    }

    /**
     * Builds a TLS context on each call and connects through its socket factory, overwriting any
     * socket held. Returns TLS if the context cannot be created or initialised, CONNECT if
     * connecting, setting the read timeout or the connected check fails, DATA if the streams
     * cannot be opened, and INIT_OK otherwise.
     */
    public CONNECT initSocketTLS() {
        Security.getProperty("ssl.KeyManagerFactory.algorithm");
        SSLContext clientContext;
        try {
            clientContext = SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException e) {
            return CONNECT.TLS;
        }

        try {
            // No key managers and the default random source are passed, so the client presents no
            // certificate and server certificates are judged by the trust managers from
            // SecureChatTrustManagerFactory.
            clientContext.init(null, SecureChatTrustManagerFactory.getTrustManagers(), null);
        } catch (KeyManagementException e) {
            return CONNECT.TLS;
        }

        SocketFactory socketFactory = clientContext.getSocketFactory();
        try {
            // createSocket(host, port) connects at once with no connect timeout; this.timeout
            // governs only reads, set in the next step.
            socket = socketFactory.createSocket(host, port);
        } catch (UnknownHostException e) {
            return CONNECT.CONNECT;
        } catch (IOException e) {
            return CONNECT.CONNECT;
        }

        try {
            // A read that waits longer than timeout ms throws SocketTimeoutException, an
            // IOException, which the receive methods catch and turn into an empty result.
            socket.setSoTimeout(this.timeout);
        } catch (SocketException e) {
            return CONNECT.CONNECT;
        }

        if (socket.isConnected()) {
            try {
                out = new DataOutputStream(socket.getOutputStream());
                in 	= new DataInputStream(socket.getInputStream());
            } catch (IOException e) {
                return CONNECT.DATA;
            }

            return CONNECT.INIT_OK;
        }

        return CONNECT.CONNECT;
    }

    /**
     * Closes the input, the output, then the socket, and drops the reference; initSocketNoTLS
     * connects only when socket is null, so clearing it here lets the next plain call reconnect.
     */
    private void closeSocket() {
        if (socket != null && socket.isConnected()) {
            try {
                if (in != null) {
                    in.close();
                }

                if (out != null) {
                    out.close();
                }

                socket.close();
                socket = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A socket that never connected is dropped too, so the next call connects again.
        if (socket != null && !socket.isConnected()) socket = null;
    }

    /**
     * Returns the reply text, or "" when connecting fails, the write fails or the reply cannot be
     * read; no exception reaches the caller. For "abc" the wire holds the 4-byte length 3 followed
     * by 3 bytes.
     */
    public String sendData(String data) {
        String result = "";
        CONNECT status = CONNECT.INIT_OK;

        if (tls)
            status = initSocketTLS();
        else
            status = initSocketNoTLS();

        // Only INIT_OK sends anything; every other connect result skips straight to closeSocket
        // and returns "".
        switch (status) {
            case INIT_OK:
                try {
                    // length prefix is the encoded byte count, not the char count
                    byte[] bytes = data.getBytes();
                    // getBytes uses the platform default charset, UTF-8 on Android, so "é" is 1
                    // char but 2 bytes and the prefix written is 2.
                    out.writeInt(bytes.length);
                    out.write(bytes);
                    out.flush();

                    if (old)
                        result = receiveDataOld();
                    else
                        result = receiveData();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;
        }

        // Runs on every path, success or failure, so each call leaves no open connection behind.
        closeSocket();

        return result;
    }

    /**
     * Reads a 4-byte big-endian length, then loops until exactly that many bytes are collected,
     * since one read may return fewer than asked. With length 20000 the buffer is 8192 bytes and
     * reads ask for at most 8192, 8192, then 3616. A negative length or an early end of stream
     * throws, is caught and yields "", because data is assigned only after the whole payload
     * arrives; a length of 0 gives a zero-size buffer, skips the loop and yields "".
     */
    public String receiveData() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buff;
        int nRead;
        int offset = 0;
        int length = 0;
        String data = "";

        try {
            length 	= in.readInt();
            if (length < 0) {
                throw new IOException("Invalid length: " + length);
            }
            // Capping the buffer at 8192 bytes keeps a large announced length from being allocated
            // in one piece; the ByteArrayOutputStream still grows to hold the whole payload.
            buff 	= new byte[Math.min(length, 8192)];

            while (offset < length) {
                nRead = in.read(buff, 0, Math.min(buff.length, length - offset));
                if (nRead < 0) {
                    throw new EOFException();
                }
                baos.write(buff, 0, nRead);
                offset += nRead;
            }

            baos.flush();

            // The reply is decoded as UTF-8 explicitly, whatever the platform default.
            data = baos.toString("UTF8");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Set after success and failure alike, so EMPTY alone does not tell whether data arrived.
        this.status = CONNECT.EMPTY;

        return data;
    }

    /**
     * Expects a leading status int before the frame: 0 means a length-prefixed payload follows and
     * is read as in receiveData; any other value returns "" at once with status NOT_FINISH and
     * reads nothing further.
     */
    public String receiveDataOld() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buff;
        int nRead;
        int offset = 0;
        int length = 0;
        String data = "";

        try {
            int readStatus = in.readInt();

            if (readStatus == 0) {
                length 	= in.readInt();
                if (length < 0) {
                    throw new IOException("Invalid length: " + length);
                }
                buff 	= new byte[Math.min(length, 8192)];

                while (offset < length) {
                    nRead = in.read(buff, 0, Math.min(buff.length, length - offset));
                    if (nRead < 0) {
                        throw new EOFException();
                    }
                    baos.write(buff, 0, nRead);
                    offset += nRead;
                }

                baos.flush();

                // Unlike receiveData, decoding here uses the platform default charset.
                data = baos.toString();
            } else {
                this.status = CONNECT.NOT_FINISH;
                return data;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.status = CONNECT.EMPTY;

        return data;
    }

    /**
     * Returns null before any receive method has run.
     */
    public CONNECT getStatus() {
        return this.status;
    }

    /**
     * The connect methods produce INIT_OK, CONNECT, DATA, INTERNET and TLS; the receive methods
     * set EMPTY and NOT_FINISH.
     */
    public enum CONNECT {
        INIT_OK, CONNECT, DATA, INTERNET, SOCKET, TLS, EMPTY, NOT_FINISH;
    }
}

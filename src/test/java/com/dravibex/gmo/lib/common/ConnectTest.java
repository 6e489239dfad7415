package com.dravibex.gmo.lib.common;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

/** The plain (no TLS) connection: one length-prefixed request and answer a call. */
public class ConnectTest {

    @Test
    public void callAfterAFailedConnectConnectsAgain() throws Exception {
        // Port 0 gets a free port, which is then closed so the first call finds nothing listening.
        ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        int port = probe.getLocalPort();
        probe.close();
        Connect connect = new Connect(null, "127.0.0.1", port, false, false, 2000);
        // A failed connect yields an empty string instead of throwing.
        assertEquals("", connect.sendData("ping"));

        // The same Connect instance must connect again once a server listens on that port.
        try (ServerSocket server = new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1"))) {
            Thread answer = new Thread(() -> {
                try (Socket client = server.accept()) {
                    DataInputStream in = new DataInputStream(client.getInputStream());
                    // Each frame is a 4-byte big-endian length followed by the bytes. "ping" is
                    // sent as length 4, and the reply "pong:ping" as length 9.
                    byte[] request = new byte[in.readInt()];
                    in.readFully(request);
                    DataOutputStream out = new DataOutputStream(client.getOutputStream());
                    byte[] reply = ("pong:" + new String(request, "UTF-8")).getBytes("UTF-8");
                    out.writeInt(reply.length);
                    out.write(reply);
                    out.flush();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            answer.start();
            assertEquals("pong:ping", connect.sendData("ping"));
            answer.join();
        }
    }
}

/*
 * Starts a stub server before every test and stops it after, so subclasses can seed its data
 * through the protected field before they open a screen.
 */
package com.draromex.education;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;

import stubserver.StubServer;

/**
 * Base of the tests that reach the app's server: the stub server runs around each test.
 */
public abstract class ServerTest extends Host {
    protected StubServer server;

    @Before
    public void runServer() throws IOException {
        server = Host.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }
}

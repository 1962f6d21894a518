package com.main.stylish.fonts;

import com.main.stylish.fonts.server.StandInServer;

/** Starts the stand-in server once per JVM (the property is JVM-wide) for QuotesService. */
final class StandInServerForTests {
    static void start() throws Exception {
        if (System.getProperty("quotes.server") == null) {
            System.setProperty("quotes.server", "http://127.0.0.1:" + new StandInServer(0).getPort() + "/");
        }
    }
}

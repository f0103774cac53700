/*
 * Tests the goods-config request (ids 1 and 12) against a real local HTTP server. Each test starts
 * the server through serve, puts its URL into the Unity message, then checks both the reply and
 * the form body the app posted. The handler stores each request body in requests and answers with
 * whatever status and body the test chose. stopServer shuts the server after every test, so no
 * server outlives its test.
 */
package com.ixdetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class GameGoodsHttpTest extends AppTestBase {

    /**
     * Request bodies in arrival order, so a test can check the posted fields and count how many
     * calls reached the server.
     */
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;

    private String serve(final int status, final String body) throws Exception {
        // Port 0 lets the system pick a free port, and the returned URL carries that port, so
        // tests never depend on a fixed one.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/goods", exchange -> {
            // The body is read before the response is sent, so it is recorded even when the
            // handler answers with an error status.
            requests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The handler sends the chosen status with a fixed length, whatever the request held.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/goods";
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void goodsArePostedAsAFormAndTheBodyReturned() throws Exception {
        String url = serve(200, "[{\"id\":1}]");
        JSONObject reply = reply(1, 12, new JSONObject().put("url", url).put("gameId", 9).put("channel", "c").toString());
        assertEquals(1, reply.getInt("isSuc"));
        assertEquals("[{\"id\":1}]", data(reply).getString("gameGoodsConfig"));
        // The JSON key gameId arrives as the form field gameid, which shows the app re-encodes the
        // message rather than forwarding it.
        assertTrue(requests.get(0), requests.get(0).contains("gameid=9"));
        // The message carried no platform, so platform=38 is a field the app adds to every goods
        // request.
        assertTrue(requests.get(0), requests.get(0).contains("platform=38"));
    }

    @Test
    public void serverErrorAndEmptyUrlAnswerFail() throws Exception {
        String url = serve(500, "no");
        assertEquals(0, reply(1, 12, new JSONObject().put("url", url).toString()).getInt("isSuc"));
        // An empty URL answers fail without any HTTP call, which is why only the 500 request is
        // counted below.
        assertEquals(0, reply(1, 12, "{\"url\":\"\"}").getInt("isSuc"));
        assertEquals(1, requests.size());
    }
}

/*
 * Tests ResponseParser against real HTTP responses. A local com.sun HttpServer on a free port
 * replies with whatever JSON the test last stored in reply, OkHttp fetches it, and onParse turns
 * the response into data or throws ParseException. Each parser is an anonymous subclass, which
 * keeps its type argument in the class's generic superclass.
 */
package com.fendedex.utils.rxhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import rxhttp.wrapper.exception.ParseException;

public class ResponseParserTest {

    private HttpServer server;
    /**
     * The body the server sends back; fetch sets it before each request, and the server's handler
     * thread reads it.
     */
    private String reply;

    @Before
    public void start() throws IOException {
        // Port 0 lets the OS pick any free port; fetch reads the real one back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count rather than the character count, so bodies with
            // non-ASCII text are sent whole.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once without waiting for open exchanges to finish.
        server.stop(0);
    }

    private Response fetch(String body) throws IOException {
        reply = body;
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
    }

    @Test
    public void statusOneGivesTheData() throws IOException {
        List<Integer> data = new ResponseParser<List<Integer>>() {}
                .onParse(fetch("{\"status\":1,\"msg\":\"ok\",\"data\":[3,5]}"));
        assertEquals(Arrays.asList(3, 5), data);
        // With status 1, no data field and a String target, the result is the msg value, here
        // "done".
        String text = new ResponseParser<String>() {}.onParse(fetch("{\"status\":1,\"msg\":\"done\"}"));
        assertEquals("done", text);
    }

    @Test
    public void otherStatusOrNoDataThrows() throws IOException {
        // There are two failing cases: status 0 even though data is present, and status 1 without
        // data for a List target. Both must throw ParseException with code "111" and the msg as
        // the message.
        for (String body : new String[]{"{\"status\":0,\"msg\":\"closed\",\"data\":[1]}", "{\"status\":1,\"msg\":\"closed\"}"}) {
            try {
                new ResponseParser<List<Integer>>() {}.onParse(fetch(body));
                fail(body);
            } catch (ParseException e) {
                assertEquals("111", e.getErrorCode());
                assertEquals("closed", e.getMessage());
            }
        }
    }
}

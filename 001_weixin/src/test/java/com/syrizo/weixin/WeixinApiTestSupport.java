/*
 * Shared base for the API tests: a Spring test context built from a component scan with a single
 * RestTemplate bean, and a JDK HttpServer started once per JVM on a free localhost port. That port
 * becomes the wx.api.base property, so every test builds its expected URLs from base() for
 * RestTemplate calls and downloads alike. Before each test method the RestTemplate is rebound to a
 * fresh MockRestServiceServer. Subclasses queue expectations on server for normal calls. For
 * downloads they register a reply with reply, then read lastDownloadRequest after the call.
 */
package com.syrizo.weixin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

/**
 * Wires the API classes as a caller does: a component scan of com.syrizo.weixin and the caller's
 * RestTemplate, on which a MockRestServiceServer checks each request. Downloads, which bypass the
 * RestTemplate, go to a local HTTP server that answers the replies registered per path.
 */
@SpringJUnitConfig(WeixinApiTestSupport.Config.class)
public abstract class WeixinApiTestSupport {

    @Configuration
    @ComponentScan("com.syrizo.weixin")
    static class Config {
        @Bean
        RestTemplate restTemplate() {
            return new RestTemplate();
        }
    }

    /**
     * Maps a request path to {content type, Content-Disposition or null, body}. It is concurrent
     * because the server's handler thread reads it while the test thread writes it. Being static,
     * entries stay in place from one test to the next.
     */
    private static final Map<String, String[]> REPLIES = new ConcurrentHashMap<>();
    /**
     * Started during class initialization and never stopped, so it lives until the JVM exits.
     */
    private static final HttpServer WECHAT = startServer();
    /** Method, URI and body of the last request the local server took. */
    protected static volatile String lastDownloadRequest;

    /**
     * The access token the tests pass to the APIs and expect back in query strings.
     */
    protected static final String TOKEN = "ACCESS_TOKEN";

    @Autowired
    protected RestTemplate restTemplate;

    protected MockRestServiceServer server;

    @DynamicPropertySource
    static void weixinHost(DynamicPropertyRegistry registry) {
        // The supplier reads the port when the property is resolved; WECHAT is already started by
        // then because class initialization has run.
        registry.add("wx.api.base", WeixinApiTestSupport::base);
    }

    protected static String base() {
        return "http://localhost:" + WECHAT.getAddress().getPort();
    }

    @BeforeEach
    void bindServer() {
        // Each test gets a new mock server bound to the shared RestTemplate, so expectations from
        // one test do not carry into the next.
        server = MockRestServiceServer.bindTo(restTemplate).build();
    }

    /** The local server answers GET or POST on path with this reply. */
    protected static void reply(String path, String contentType, String disposition, String body) {
        REPLIES.put(path, new String[] {contentType, disposition, body});
    }

    private static HttpServer startServer() {
        try {
            // Port 0 lets the system pick a free port, and a backlog of 0 means the system
            // default.
            HttpServer http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            http.createContext("/", exchange -> {
                String in = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                // Joins the method, the URI with its query string, and the body with single
                // spaces. A GET with no body therefore ends in a trailing space, e.g. "GET
                // /cgi-bin/media/get?access_token=ACCESS_TOKEN&media_id=M1 ".
                lastDownloadRequest = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + in;
                // The lookup uses the path alone, so any query string reaches the same reply. An
                // unregistered path still gets status 200 with a plain-text "not found" body.
                String[] reply = REPLIES.getOrDefault(exchange.getRequestURI().getPath(),
                        new String[] {"text/plain", null, "not found"});
                exchange.getResponseHeaders().add("Content-Type", reply[0]);
                if (reply[1] != null) {
                    exchange.getResponseHeaders().add("Content-Disposition", reply[1]);
                }
                byte[] out = reply[2].getBytes(StandardCharsets.UTF_8);
                // Passing the exact byte length sends a fixed Content-Length instead of chunked
                // encoding; it is 10 for "JPEG-BYTES".
                exchange.sendResponseHeaders(200, out.length);
                try (OutputStream body = exchange.getResponseBody()) {
                    body.write(out);
                }
            });
            http.start();
            return http;
        } catch (IOException e) {
            // The checked exception is wrapped because this runs inside a static field
            // initializer.
            throw new UncheckedIOException(e);
        }
    }
}

package com.syrizo.weixin.biz.feign;

import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.sun.net.httpserver.HttpServer;
import com.syrizo.common.errorcode.CommonErrorCode;
import com.syrizo.common.exception.BusinessException;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.assertj.core.api.ThrowableAssert.ThrowingCallable;
import org.junit.jupiter.api.AfterEach;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Wires the clients as a Spring Cloud service does: Feign clients with circuit-breaker fallbacks,
 * their service names resolved by configuration to a local HTTP server started here. The server
 * records the last request and answers the JSON registered for its path, code 0 by default, or
 * HTTP 503 while {@link #down} is set.
 */
@SpringBootTest(classes = FeignTestSupport.Caller.class, properties = {"feign.circuitbreaker.enabled=true",
        "resilience4j.timelimiter.configs.default.timeout-duration=5s"})
public abstract class FeignTestSupport {

    @SpringBootConfiguration
    @EnableAutoConfiguration
    @EnableFeignClients("com.syrizo.weixin.biz.feign.api")
    @ComponentScan("com.syrizo.weixin.biz.feign")
    static class Caller {
    }

    private static final Map<String, String> ANSWERS = new ConcurrentHashMap<>();
    private static final HttpServer SERVICES = startServer();
    protected static volatile boolean down;
    /** Method, path with query, and body of the last request. */
    protected static volatile String lastRequest;
    protected static volatile String lastBody;

    @DynamicPropertySource
    static void services(DynamicPropertyRegistry registry) {
        for (String service : new String[] {"token-service", "weixin-biz-service", "activity-service", "skynet-im-gate",
                "skynet-manager"}) {
            registry.add("spring.cloud.discovery.client.simple.instances." + service + "[0].uri",
                    () -> "http://localhost:" + SERVICES.getAddress().getPort());
        }
    }

    @AfterEach
    void reset() {
        ANSWERS.clear();
        down = false;
    }

    /** The server answers path with this JSON. */
    protected static void answer(String path, String json) {
        ANSWERS.put(path, json);
    }

    /** A failed call raises the wrapper's BusinessException with the mapped code and remote message. */
    protected static void assertFails(ThrowingCallable call, CommonErrorCode code, String message) {
        assertThatThrownBy(call).isInstanceOf(BusinessException.class).hasMessage(message)
                .extracting(e -> ((BusinessException) e).getErrorCode()).isEqualTo(code);
    }

    private static HttpServer startServer() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            http.createContext("/", exchange -> {
                lastBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                lastRequest = exchange.getRequestMethod() + " " + exchange.getRequestURI();
                byte[] out = ANSWERS.getOrDefault(exchange.getRequestURI().getPath(), "{\"code\":0,\"msg\":\"\"}")
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
                exchange.sendResponseHeaders(down ? 503 : 200, out.length);
                try (OutputStream body = exchange.getResponseBody()) {
                    body.write(out);
                }
            });
            http.start();
            return http;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

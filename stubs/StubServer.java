// Part of the stand-ins in stubs/ (not the product): the HTTP plumbing they share, on the JDK's
// own com.sun.net.httpserver. Each request is handed to one handler with its query, its body and,
// for multipart/form-data, its parts.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class StubServer {

    /** One request: its path, query parameters, raw body and multipart parts. */
    static final class Request {
        String method;
        String path;
        /** http://host:port as the client addressed this server. */
        String base;
        final Map<String, String> query = new LinkedHashMap<>();
        byte[] body;
        final Map<String, Part> parts = new LinkedHashMap<>();

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        Map<String, Object> json() {
            return Json.object(text());
        }
    }

    /** A part of a multipart/form-data body. */
    static final class Part {
        String fileName;
        String contentType;
        byte[] data;
    }

    /** A reply: a JSON value, or raw bytes with their content type and disposition. */
    static final class Reply {
        int status = 200;
        String contentType = "application/json;charset=UTF-8";
        String disposition;
        byte[] body;

        static Reply json(Object value) {
            Reply reply = new Reply();
            reply.body = Json.write(value).getBytes(StandardCharsets.UTF_8);
            return reply;
        }

        static Reply file(String contentType, String disposition, byte[] body) {
            Reply reply = new Reply();
            reply.contentType = contentType;
            reply.disposition = disposition;
            reply.body = body;
            return reply;
        }
    }

    interface Handler {
        Reply handle(Request request) throws Exception;
    }

    static void start(String name, int port, Handler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> {
            Reply reply;
            try {
                reply = handler.handle(read(exchange));
            } catch (Exception e) {
                reply = Reply.json(Json.map("error", String.valueOf(e)));
                reply.status = 500;
            }
            exchange.getResponseHeaders().add("Content-Type", reply.contentType);
            if (reply.disposition != null) {
                exchange.getResponseHeaders().add("Content-Disposition", reply.disposition);
            }
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        });
        server.start();
        System.out.println(name + " listening on http://localhost:" + port);
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        request.base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            // A repeated query key keeps only its last value, and a key with no '=' maps to an
            // empty string.
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                request.query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        request.body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (boundary.find()) {
                readParts(request, ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return request;
    }

    private static void readParts(Request request, byte[] delimiter) {
        byte[] body = request.body;
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            // The +2 skips the CRLF after a delimiter and next - 2 below drops the CRLF before the
            // following one, so parts are read only with the CRLF line ends that
            // multipart/form-data prescribes.
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                Part part = new Part();
                Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                part.fileName = fileName.find() ? fileName.group(1) : null;
                Matcher contentType = Pattern.compile("(?i)Content-Type:\\s*(\\S+)").matcher(headers);
                part.contentType = contentType.find() ? contentType.group(1) : null;
                part.data = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                // A repeated field name keeps only its last part.
                request.parts.put(name.group(1), part);
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the app's backend (a server that can't be had here), on the JDK's HTTP server:
 * GET /random/call1 answers {"roomId": ...} with one of the open rooms picked at random, or {}
 * when none is open.
 */
public class BackendServer {

    public final HttpServer server;
    public final List<String> rooms;
    private final Random random = new Random();

    public BackendServer(int port, String... rooms) throws IOException {
        this.rooms = Arrays.asList(rooms);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/random/call1", exchange -> {
            String body = this.rooms.isEmpty() ? "{}"
                    : "{\"roomId\": \"" + this.rooms.get(random.nextInt(this.rooms.size())) + "\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    // The address to give VideoConfig.BASE_URL.
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}

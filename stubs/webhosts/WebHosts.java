/*
 * Stand-in for the app's web hosts, app-host.example and www.prayerapp.example, which can't be had
 * here. A static web server on this machine: the JVM's http.proxyHost and http.proxyPort point the
 * app's requests at it, and it answers GET with the file kept under stubs/<host>/<path>, or 404.
 * Every file goes out as application/octet-stream, for which the JVM's URLConnection.getContent()
 * returns the stream, as Android's does for an image.
 */
package webhosts;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class WebHosts {

    private WebHosts() {
    }

    /** Serves stubs/ on the http.proxyPort of this JVM, unless a server there already does. */
    public static void serve() throws IOException {
        try {
            serve(Paths.get("stubs"), Integer.getInteger("http.proxyPort"));
        } catch (BindException alreadyServing) {
            // started by an earlier test class of this JVM
        }
    }

    /** Serves the files under root on a loopback port until stopped. */
    public static HttpServer serve(Path root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI(); // through a proxy it holds the whole URL, host included
            Path file = root.resolve(uri.getHost() + uri.getPath());
            if ("GET".equals(exchange.getRequestMethod()) && Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}

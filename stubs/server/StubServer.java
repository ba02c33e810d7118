/*
 * Stand-in for the app's API servers (the https hosts in hosts.txt), for runs and tests on this
 * machine only. A one-file program: java stubs/server/StubServer.java [data dir] [tls dir] [address] [overlay dir]
 * It answers every request from a file: the request path under the overlay dir (if given), then under
 * the data dir, first below a folder named after the Host header, then at the top; a path without an
 * extension is a .html file where one is there, else a .json file. Nothing is answered from code: the records are the data files.
 * The TLS key comes from tls.sh. See README.md, "Stand-ins".
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    static final Map<String, String> TYPES = Map.of("json", "application/json", "png", "image/png",
            "jpg", "image/jpeg", "gif", "image/gif", "pdf", "application/pdf", "mp4", "video/mp4",
            "html", "text/html; charset=utf-8");

    static Path data;
    static Path overlay;

    public static void main(String[] args) throws Exception {
        data = Path.of(args.length > 0 ? args[0] : "stubs/server/data");
        Path tls = Path.of(args.length > 1 ? args[1] : "target/stub");
        String address = args.length > 2 ? args[2] : "127.0.0.1";
        overlay = args.length > 3 ? Path.of(args[3]) : null;

        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(tls.resolve("server.p12").toFile())) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(address), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", StubServer::answer);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("stub server ready on " + address + ":443, data " + data.toAbsolutePath());
    }

    static void answer(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":.*", "");
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        if (!path.matches(".*\\.[A-Za-z0-9]+")) {
            path = path + (find(host, path + ".html") != null ? ".html" : ".json");
        }
        Path file = find(host, path);
        byte[] body = file != null ? Files.readAllBytes(file) : ("no data file for " + path).getBytes();
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        exchange.getResponseHeaders().set("Content-Type", TYPES.getOrDefault(extension, "application/octet-stream"));
        System.out.println(exchange.getRequestMethod() + " https://" + host + exchange.getRequestURI() + " -> "
                + (file != null ? file : "404"));
        exchange.sendResponseHeaders(file != null ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Path find(String host, String path) {
        for (Path root : overlay != null ? new Path[] {overlay, data} : new Path[] {data}) {
            for (Path file : new Path[] {root.resolve(host).resolve(path), root.resolve(path)}) {
                if (!path.contains("..") && Files.isRegularFile(file)) {
                    return file;
                }
            }
        }
        return null;
    }
}

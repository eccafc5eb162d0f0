// Stand-in for the content server content.example, which can't be had: a small real HTTPS server on
// 127.0.0.1:443 serving one folder. GET /app/content.php answers a JSON array with one object per
// .mp4 file, in file-name order: its title, its contentpath and, when <name>.png is in the folder,
// its preview. Any other path answers that file from the folder, or 404. Its key and certificate are
// the keystore that javax.net.ssl.trustStore names (stubs/content.p12), so the app trusts it.
package contentserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ContentServer {
    private static final String BASE = "https://content.example/";

    private final HttpsServer server;

    public ContentServer(final File folder) throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = new File(folder, path.substring(1));
            byte[] body = null;
            if (path.equals("/app/content.php")) {
                body = list(folder).getBytes(StandardCharsets.UTF_8);
            } else if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    private static String list(File folder) {
        File[] videos = folder.listFiles((dir, name) -> name.endsWith(".mp4"));
        Arrays.sort(videos);
        StringBuilder json = new StringBuilder("[");
        for (File video : videos) {
            String title = video.getName().substring(0, video.getName().length() - ".mp4".length());
            json.append(json.length() > 1 ? "," : "")
                    .append("{\"title\":").append(quote(title))
                    .append(",\"contentpath\":").append(quote(url(video.getName())));
            if (new File(folder, title + ".png").isFile()) {
                json.append(",\"preview\":").append(quote(url(title + ".png")));
            }
            json.append('}');
        }
        return json.append(']').toString();
    }

    private static String url(String fileName) {
        return BASE + URLEncoder.encode(fileName, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    public void stop() {
        server.stop(0);
    }
}

package standin.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the app's servers (they can't be had here): a small HTTP server on this machine that answers each
 * request from a data folder that the user gives. A request to host H for path P is answered with the file
 * {@code H/P} (or {@code H/P.json}) of that folder, status 200; without such a file it answers 404. The query is
 * ignored. The method, URL and body of each request are appended to {@code requests.log} in the output folder.
 * It computes nothing else.
 *
 * <p>It reaches the app through the JVM's own settings, not the app's code: {@link #start} sets the JVM's HTTP and
 * HTTPS proxy to this server, which answers plain requests itself and opens each {@code CONNECT} tunnel as that host,
 * with a certificate for the host signed by the stand-in's certificate authority: the key store that the JVM's
 * {@code javax.net.ssl.trustStore} names (the build writes it, see the README).
 */
public final class StandInServer {

    private final File dataFolder;
    private final File log;
    private final ServerSocket serverSocket;
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in server");
        t.setDaemon(true);
        return t;
    });
    private final HeldCertificate authority;
    private final Map<String, SSLSocketFactory> hostSockets = new ConcurrentHashMap<>();

    private StandInServer(File dataFolder, File outFolder) throws Exception {
        this.dataFolder = dataFolder;
        outFolder.mkdirs();
        this.log = new File(outFolder, "requests.log");
        this.authority = loadAuthority();
        this.serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    /** Starts the server on a free port of this machine and points the JVM's proxies at it. */
    public static StandInServer start(File dataFolder, File outFolder) {
        try {
            StandInServer server = new StandInServer(dataFolder, outFolder);
            server.workers.execute(server::acceptLoop);
            String port = String.valueOf(server.serverSocket.getLocalPort());
            for (String scheme : new String[]{"http", "https"}) {
                System.setProperty(scheme + ".proxyHost", "127.0.0.1");
                System.setProperty(scheme + ".proxyPort", port);
            }
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server could not start", e);
        }
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        for (String scheme : new String[]{"http", "https"}) {
            System.clearProperty(scheme + ".proxyHost");
            System.clearProperty(scheme + ".proxyPort");
        }
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        workers.shutdownNow();
    }

    private static HeldCertificate loadAuthority() throws Exception {
        String path = System.getProperty("javax.net.ssl.trustStore");
        if (path == null || !new File(path).isFile()) return null; // plain HTTP only
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            store.load(in, password);
        }
        String alias = store.aliases().nextElement();
        X509Certificate certificate = (X509Certificate) store.getCertificate(alias);
        PrivateKey key = (PrivateKey) store.getKey(alias, password);
        return new HeldCertificate(new KeyPair(certificate.getPublicKey(), key), certificate);
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                workers.execute(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            Request request = Request.read(in);
            if (request == null) return;
            if ("CONNECT".equals(request.method)) {
                String host = request.target.substring(0, request.target.lastIndexOf(':'));
                OutputStream out = s.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                SSLSocket tls = (SSLSocket) tlsFor(host).createSocket(s, host, s.getPort(), true);
                tls.setUseClientMode(false);
                try (SSLSocket t = tls) {
                    Request inner = Request.read(new BufferedInputStream(t.getInputStream()));
                    if (inner != null) answer(inner, "https://" + host, t.getOutputStream());
                }
            } else {
                answer(request, null, s.getOutputStream());
            }
        } catch (Exception ignored) {
            // the client went away
        }
    }

    private SSLSocketFactory tlsFor(String host) {
        return hostSockets.computeIfAbsent(host, h -> {
            HeldCertificate certificate = new HeldCertificate.Builder()
                    .commonName(h)
                    .addSubjectAlternativeName(h)
                    .signedBy(authority)
                    .build();
            return new HandshakeCertificates.Builder()
                    .heldCertificate(certificate, authority.certificate())
                    .build()
                    .sslSocketFactory();
        });
    }

    private void answer(Request request, String origin, OutputStream out) throws IOException {
        URI uri = URI.create(origin == null ? request.target : origin + request.target);
        String host = uri.getHost();
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : URLDecoder.decode(
                uri.getRawPath().replace("+", "%2B"), "UTF-8");
        File file = find(host, path);
        synchronized (this) {
            try (Writer w = new FileWriter(log, StandardCharsets.UTF_8, true)) {
                w.write(request.method + " " + uri + " -> " + (file != null ? 200 : 404) + "\n");
                if (request.body.length > 0) {
                    w.write(new String(request.body, StandardCharsets.UTF_8) + "\n");
                }
            }
        }
        byte[] body = file != null ? Files.readAllBytes(file.toPath()) : new byte[0];
        String type = file == null ? "text/plain" : file.getName().endsWith(".json") ? "application/json; charset=utf-8"
                : URLConnection.guessContentTypeFromName(file.getName());
        String head = "HTTP/1.1 " + (file != null ? "200 OK" : "404 Not Found") + "\r\n"
                + "Content-Type: " + (type != null ? type : "application/octet-stream") + "\r\n"
                + "Content-Length: " + body.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        if (!"HEAD".equals(request.method)) out.write(body);
        out.flush();
    }

    private File find(String host, String path) {
        if (host == null) return null;
        File file = new File(new File(dataFolder, host.toLowerCase(Locale.ROOT)), path);
        if (file.isFile()) return file;
        File json = new File(file.getPath() + ".json");
        return json.isFile() ? json : null;
    }

    /** One HTTP/1.1 request: its line, its headers' length and its body (by length or chunks). */
    private static final class Request {
        String method;
        String target;
        byte[] body = new byte[0];

        static Request read(InputStream in) throws IOException {
            String line = readLine(in);
            if (line == null || line.isEmpty()) return null;
            String[] parts = line.split(" ");
            Request request = new Request();
            request.method = parts[0];
            request.target = parts[1];
            long length = 0;
            boolean chunked = false;
            for (String header = readLine(in); header != null && !header.isEmpty(); header = readLine(in)) {
                String name = header.substring(0, Math.max(0, header.indexOf(':'))).trim().toLowerCase(Locale.ROOT);
                String value = header.substring(header.indexOf(':') + 1).trim();
                if (name.equals("content-length")) length = Long.parseLong(value);
                if (name.equals("transfer-encoding") && value.equalsIgnoreCase("chunked")) chunked = true;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (chunked) {
                for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0;
                     size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
                    body.write(in.readNBytes(size));
                    readLine(in);
                }
                readLine(in);
            } else if (length > 0) {
                body.write(in.readNBytes((int) length));
            }
            request.body = body.toByteArray();
            return request;
        }

        private static String readLine(InputStream in) throws IOException {
            StringBuilder line = new StringBuilder();
            for (int c = in.read(); c != -1; c = in.read()) {
                if (c == '\n') return line.toString();
                if (c != '\r') line.append((char) c);
            }
            return line.length() > 0 ? line.toString() : null;
        }
    }
}

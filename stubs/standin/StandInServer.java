// Stand-in for the servers that the app asks by host name, which can't be had here: the update
// server (sdk.updates.example/android/apps/control-new.php), the app-list server
// (api.messengerinone.example/list_apps) and the address lookup (https://ipinfo.io/json).
// Runs and tests reach it through stubs/server/hosts (-Djdk.net.hosts.file). It answers from the
// JSON files in stubs/server/data, read at each request. Runs by hand from the built classes
// (README): standin.StandInServer [httpPort=80] [httpsPort=443] [dataDir]
// It reads HTTP itself, one request per connection.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Charset LATIN_1 = Charset.forName("ISO-8859-1");
    private static final String STORE_PASSWORD = "standin";
    // The names the certificate is made for; keys made for other names are made again.
    private static final String CERT_NAMES = "dns:ipinfo.io,dns:sdk.updates.example,dns:localhost,ip:127.0.0.1";

    private static final File DEFAULT_DATA_DIR = new File(System.getProperty("standin.data", "stubs/server/data"));
    private static File dataDir = DEFAULT_DATA_DIR;
    // The TLS key and the trust store for clients; made once with the JDK's keytool.
    private static File tlsDir = new File(System.getProperty("standin.tls", "target/standin-tls"));

    private static ServerSocket httpSocket;
    private static ServerSocket httpsSocket;
    private static ExecutorService workers;

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        int httpsPort = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        if (args.length > 2)
            dataDir = new File(args[2]);
        start(httpPort, httpsPort);
        System.out.println("stand-in server: http " + httpPort + ", https " + httpsPort
                + ", data " + dataDir.getAbsolutePath() + ", clients trust " + trustStore().getAbsolutePath());
        Thread.currentThread().join();
    }

    /**
     * Listens on the loopback address; a port of 0 or less leaves that side off. A side that is
     * already listening is left as it is, so a second start only adds what the first left off.
     */
    public static synchronized void start(int httpPort, int httpsPort) throws Exception {
        if (workers == null) {
            workers = Executors.newCachedThreadPool(new ThreadFactory() {
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "standin-worker");
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        if (httpPort > 0 && httpSocket == null)
            httpSocket = listen(new ServerSocket(httpPort, 50, loopback));
        if (httpsPort > 0 && httpsSocket == null)
            httpsSocket = listen(sslContext().getServerSocketFactory().createServerSocket(httpsPort, 50, loopback));
    }

    /**
     * Also puts the data folder back to the default one.
     */
    public static synchronized void stop() {
        dataDir = DEFAULT_DATA_DIR;
        close(httpSocket);
        close(httpsSocket);
        httpSocket = null;
        httpsSocket = null;
        if (workers != null)
            workers.shutdownNow();
        workers = null;
    }

    /**
     * Where the JSON files are read from, at each request.
     */
    public static void setDataDir(File dir) {
        dataDir = dir;
    }

    /**
     * The PKCS12 trust store (password "standin") that holds the server's certificate; start()
     * makes it when HTTPS is on.
     */
    public static File trustStore() {
        return new File(tlsDir, "truststore.p12");
    }

    /**
     * Points this JVM's default trust at trustStore(), for clients built after the call.
     */
    public static void trustServer() {
        System.setProperty("javax.net.ssl.trustStore", trustStore().getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    // ---- the answers

    static String update(Map<String, String> query) throws IOException, HttpFailure {
        String code = query.get("code");
        if (code == null || code.length() == 0)
            throw new HttpFailure(400, "no app code");
        JsonElement config = readData("updates.json").getAsJsonObject().get(code);
        if (config == null) {
            // An app the server doesn't know gets no update.
            JsonObject updateConfig = new JsonObject();
            updateConfig.addProperty("status", 0);
            JsonObject answer = new JsonObject();
            answer.add("update_config", updateConfig);
            config = answer;
        }
        return config.toString();
    }

    static String listApps() throws IOException {
        JsonArray apps = readData("list_apps.json").getAsJsonArray();
        for (JsonElement app : apps) {
            JsonObject entry = app.getAsJsonObject();
            if (!entry.has("label") || !entry.has("packageName"))
                throw new IllegalArgumentException("list_apps.json: an entry without label or packageName");
        }
        JsonObject answer = new JsonObject();
        answer.add("list_apps", apps);
        return answer.toString();
    }

    /**
     * The caller's address, and its country from the longest matching prefix in countries.json;
     * no country when none matches.
     */
    static String ipInfo(String address) throws IOException {
        String country = null;
        int matched = -1;
        for (Map.Entry<String, JsonElement> entry : readData("countries.json").getAsJsonObject().entrySet()) {
            String prefix = entry.getKey();
            if (address.startsWith(prefix) && prefix.length() > matched) {
                matched = prefix.length();
                country = entry.getValue().getAsString();
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ip", address);
        if (country != null)
            answer.addProperty("country", country);
        return answer.toString();
    }

    private static JsonElement readData(String name) throws IOException {
        return new JsonParser().parse(new String(readAll(new FileInputStream(new File(dataDir, name))), UTF_8));
    }

    // ---- HTTP

    private static ServerSocket listen(final ServerSocket socket) {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                while (!socket.isClosed()) {
                    try {
                        final Socket client = socket.accept();
                        workers.execute(new Runnable() {
                            public void run() {
                                serve(client);
                            }
                        });
                    } catch (Exception e) {
                        // closed by stop(), or one failed accept
                    }
                }
            }
        }, "standin-" + socket.getLocalPort());
        thread.setDaemon(true);
        thread.start();
        return socket;
    }

    /**
     * One request per connection: the request line and headers are read, the body ignored, and
     * the answer sent with Connection: close.
     */
    private static void serve(Socket client) {
        try {
            client.setSoTimeout(10000);
            InputStream in = new BufferedInputStream(client.getInputStream());
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.length() == 0)
                return;
            String header;
            do {
                header = readLine(in);
            } while (header != null && header.length() > 0);

            int status;
            String body;
            int first = requestLine.indexOf(' ');
            int last = requestLine.lastIndexOf(' ');
            if (first < 0 || last <= first) {
                status = 400;
                body = error("bad request line");
            } else {
                String method = requestLine.substring(0, first);
                String target = requestLine.substring(first + 1, last);
                int q = target.indexOf('?');
                String path = q < 0 ? target : target.substring(0, q);
                try {
                    if (!method.equals("GET"))
                        throw new HttpFailure(405, "only GET is served");
                    if (path.equals("/android/apps/control-new.php"))
                        body = update(parseQuery(q < 0 ? "" : target.substring(q + 1)));
                    else if (path.equals("/list_apps"))
                        body = listApps();
                    else if (path.equals("/json"))
                        body = ipInfo(client.getInetAddress().getHostAddress());
                    else
                        throw new HttpFailure(404, "no such path: " + path);
                    status = 200;
                } catch (HttpFailure e) {
                    status = e.status;
                    body = error(e.getMessage());
                } catch (Exception e) {
                    status = 500;
                    body = error(e.toString());
                }
                System.out.println("stand-in server: " + status + " " + method + " " + path);
            }

            byte[] bytes = body.getBytes(UTF_8);
            OutputStream out = client.getOutputStream();
            out.write(("HTTP/1.1 " + status + " " + (status == 200 ? "OK" : "Error") + "\r\n"
                    + "Content-Type: application/json; charset=utf-8\r\n"
                    + "Content-Length: " + bytes.length + "\r\n"
                    + "Connection: close\r\n\r\n").getBytes(LATIN_1));
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            System.out.println("stand-in server: " + e);
        } finally {
            close(client);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r')
                line.write(c);
        }
        if (c == -1 && line.size() == 0)
            return null;
        return new String(line.toByteArray(), LATIN_1);
    }

    /**
     * Values are percent-decoded; one that isn't valid percent-encoding is kept as sent.
     */
    private static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (String pair : query.split("&")) {
            if (pair.length() == 0)
                continue;
            int eq = pair.indexOf('=');
            map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException e) {
            return s;
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    private static String error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", message);
        return answer.toString();
    }

    static class HttpFailure extends Exception {
        final int status;

        HttpFailure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    // ---- TLS

    private static SSLContext sslContext() throws Exception {
        File keyStoreFile = new File(tlsDir, "standin.p12");
        File names = new File(tlsDir, "names.txt");
        if (!keyStoreFile.exists() || !trustStore().exists() || !names.exists()
                || !CERT_NAMES.equals(new String(readAll(new FileInputStream(names)), UTF_8)))
            makeKeys(keyStoreFile);
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        InputStream in = new FileInputStream(keyStoreFile);
        try {
            keyStore.load(in, STORE_PASSWORD.toCharArray());
        } finally {
            in.close();
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, STORE_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /**
     * A self-signed key for CERT_NAMES, a trust store holding its certificate, and names.txt
     * recording CERT_NAMES.
     */
    private static void makeKeys(File keyStoreFile) throws Exception {
        tlsDir.mkdirs();
        keyStoreFile.delete();
        trustStore().delete();
        File cert = new File(tlsDir, "standin.crt");
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        keytool(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=ipinfo.io",
                "-ext", "SAN=" + CERT_NAMES,
                "-keystore", keyStoreFile.getPath(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD);
        keytool(keytool, "-exportcert", "-rfc", "-alias", "standin", "-file", cert.getPath(),
                "-keystore", keyStoreFile.getPath(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD);
        keytool(keytool, "-importcert", "-noprompt", "-alias", "standin", "-file", cert.getPath(),
                "-keystore", trustStore().getPath(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD);
        OutputStream names = new FileOutputStream(new File(tlsDir, "names.txt"));
        try {
            names.write(CERT_NAMES.getBytes(UTF_8));
        } finally {
            names.close();
        }
    }

    private static void keytool(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(readAll(process.getInputStream()), UTF_8);
        if (process.waitFor() != 0)
            throw new IOException("keytool failed: " + output);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1)
                out.write(buffer, 0, count);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static void close(java.io.Closeable c) {
        if (c == null)
            return;
        try {
            c.close();
        } catch (IOException e) {
            // already closed
        }
    }
}

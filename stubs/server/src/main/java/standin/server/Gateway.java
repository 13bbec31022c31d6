package standin.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * The way to the stand-in for the hosts that the app names by absolute https URL (the grid's
 * gateway, power.example and power-test.example): an HTTPS proxy on 127.0.0.1. A JVM sends https
 * requests through it when https.proxyHost/https.proxyPort name it ({@link #pointJvmHere()});
 * each CONNECT tunnel ends here in TLS, with a certificate for those hosts that the JVM trusts
 * through javax.net.ssl.trustStore, and the requests inside go on to the stand-in's HTTP port.
 */
public class Gateway {

    static final String[] HOSTS = {"power.example", "power-test.example"};
    private static final char[] PASSWORD = "standin".toCharArray();

    private final int target;
    private final File dir;
    private final SSLContext tls;
    private final ServerSocket proxy;

    private Gateway(StandInServer server) throws Exception {
        target = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
        dir = Files.createTempDirectory("standin-gateway").toFile();
        File keys = new File(dir, "keys.p12");
        StringBuilder san = new StringBuilder();
        for (String host : HOSTS) {
            san.append(san.length() == 0 ? "SAN=" : ",").append("dns:").append(host);
        }
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "gateway", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=" + HOSTS[0], "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", keys.getPath(), "-storepass", new String(PASSWORD)).redirectErrorStream(true).start();
        byte[] output = StandInServer.readAll(keytool.getInputStream());
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool: " + new String(output, StandardCharsets.UTF_8));
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            keyStore.load(in, PASSWORD);
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("gateway", keyStore.getCertificate("gateway"));
        try (OutputStream out = new FileOutputStream(trustStore())) {
            trust.store(out, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, PASSWORD);
        tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        proxy = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::accept, "standin-gateway");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts the proxy in front of server. */
    public static Gateway start(StandInServer server) throws Exception {
        return new Gateway(server);
    }

    private int port() {
        return proxy.getLocalPort();
    }

    /** The trust store that holds the gateway's certificate (PKCS12, password "standin"). */
    private File trustStore() {
        return new File(dir, "trust.p12");
    }

    /** The JVM settings that send https requests through this proxy and trust its certificate. */
    public void pointJvmHere() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port()));
        System.setProperty("javax.net.ssl.trustStore", trustStore().getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
    }

    public void stop() throws IOException {
        for (String name : new String[]{"https.proxyHost", "https.proxyPort", "javax.net.ssl.trustStore",
                "javax.net.ssl.trustStoreType", "javax.net.ssl.trustStorePassword"}) {
            System.clearProperty(name);
        }
        proxy.close();
    }

    private void accept() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                Thread tunnel = new Thread(() -> tunnel(client), "standin-gateway-tunnel");
                tunnel.setDaemon(true);
                tunnel.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    /** Answers one CONNECT, then ends its tunnel in TLS and passes the bytes on to the stand-in. */
    private void tunnel(Socket client) {
        try (Socket plain = client) {
            String head = readHead(plain.getInputStream());
            String host = head.startsWith("CONNECT ") ? head.split(" ")[1].replaceAll(":\\d+$", "") : "";
            if (!java.util.Arrays.asList(HOSTS).contains(host)) {
                plain.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            plain.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            plain.getOutputStream().flush();
            try (SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(plain, host, plain.getPort(), false);
                 Socket upstream = new Socket("127.0.0.1", target)) {
                secure.setUseClientMode(false);
                Thread back = new Thread(() -> copy(upstream, secure), "standin-gateway-back");
                back.setDaemon(true);
                back.start();
                copy(secure, upstream);
                back.join();
            }
        } catch (IOException | InterruptedException e) {
            // the tunnel closed
        }
    }

    private static String readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        while (!head.toString().endsWith("\r\n\r\n")) {
            int b = in.read();
            if (b < 0) {
                break;
            }
            head.append((char) b);
        }
        return head.toString();
    }

    private static void copy(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // one side closed
        } finally {
            try {
                to.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}

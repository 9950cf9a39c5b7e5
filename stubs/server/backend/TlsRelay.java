/*
 * Part of the backend stand-in (see Backend): the https relay. One URL of the app is https
 * (AlbumActivity's avatar upload, https://upload.example/…). https.proxyHost/https.proxyPort point
 * at this relay; it answers the client's CONNECT, speaks TLS inside the tunnel with a self-signed
 * certificate for upload.example (made once with the JDK's keytool, tls-relay.p12 beside this
 * file), and passes the plain bytes on to the backend's HTTP port. It never contacts another
 * address.
 *
 * Trust: under Robolectric, Conscrypt is the first security provider, so the JVM's default
 * SSLContext, and with it HttpsURLConnection's default socket factory (which Volley's HurlStack
 * uses), is Conscrypt's (org.conscrypt.OpenSSLSocketFactoryImpl); its default trust manager knows
 * only the JDK's cacerts. start() therefore sets HttpsURLConnection's default SSLSocketFactory to
 * one (from the first provider, Conscrypt under Robolectric) whose trust manager accepts this
 * certificate and otherwise defers to the JDK's default trust manager; Conscrypt calls it for the
 * upload's handshake. The relay's own side uses the first provider too (SunJSSE's server side
 * fails to initialise while Conscrypt stands first).
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class TlsRelay {

	private static final char[] PASSWORD = "tlsrelay".toCharArray();

	/** The backend the tunnels lead to (the one started last). */
	private static volatile int backendPort;
	private static ServerSocket server;
	private static SSLContext serverContext;

	/** Starts the relay once per JVM and points https.proxyHost/Port and the trust at it. */
	static synchronized void start(Backend backend) throws IOException {
		backendPort = backend.port();
		if (server == null) {
			try {
				KeyStore keys = KeyStore.getInstance("PKCS12");
				keys.load(TlsRelay.class.getResourceAsStream("/backend/tls-relay.p12"), PASSWORD);
				KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				kmf.init(keys, PASSWORD);
				serverContext = SSLContext.getInstance("TLS");
				serverContext.init(kmf.getKeyManagers(), null, null);
				SSLContext client = SSLContext.getInstance("TLS");
				client.init(null, new TrustManager[] { trustManager(keys) }, null);
				HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
			} catch (Exception e) {
				throw new IOException("TLS relay: " + e, e);
			}
			server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
			Thread accept = new Thread(TlsRelay::acceptLoop, "tls-relay");
			accept.setDaemon(true);
			accept.start();
		}
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(server.getLocalPort()));
	}

	/** Trusts the relay's certificate, and whatever the JDK's default trust manager trusts. */
	private static X509TrustManager trustManager(KeyStore keys) throws Exception {
		KeyStore own = KeyStore.getInstance(KeyStore.getDefaultType());
		own.load(null, null);
		own.setCertificateEntry("upload.example", keys.getCertificate("upload.example"));
		final X509TrustManager relay = pkix(own);
		final X509TrustManager jdk = pkix(null);
		return new X509TrustManager() {
			@Override
			public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
				jdk.checkClientTrusted(chain, authType);
			}

			@Override
			public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
				try {
					relay.checkServerTrusted(chain, authType);
				} catch (CertificateException e) {
					jdk.checkServerTrusted(chain, authType);
				}
			}

			@Override
			public X509Certificate[] getAcceptedIssuers() {
				return jdk.getAcceptedIssuers();
			}
		};
	}

	private static X509TrustManager pkix(KeyStore store) throws Exception {
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(store);
		for (TrustManager tm : tmf.getTrustManagers())
			if (tm instanceof X509TrustManager)
				return (X509TrustManager) tm;
		throw new IllegalStateException("no X509TrustManager");
	}

	private static void acceptLoop() {
		while (true) {
			try {
				final Socket client = server.accept();
				Thread t = new Thread(() -> tunnel(client), "tls-relay-tunnel");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	/** CONNECT host:443 → "200", then TLS as that host, plain bytes to and from the backend. */
	private static void tunnel(Socket client) {
		try {
			InputStream in = client.getInputStream();
			String head = readHead(in);
			String host = head.startsWith("CONNECT ") ? head.split(" ")[1].split(":")[0] : "";
			OutputStream out = client.getOutputStream();
			if (!"upload.example".equals(host)) {
				out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				client.close();
				return;
			}
			out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			out.flush();
			SSLSocket tls = (SSLSocket) serverContext.getSocketFactory().createSocket(client, host, client.getPort(), true);
			tls.setUseClientMode(false);
			tls.startHandshake();
			Socket backend = new Socket("127.0.0.1", backendPort);
			Thread up = pipe(tls.getInputStream(), backend.getOutputStream(), backend);
			pipe(backend.getInputStream(), tls.getOutputStream(), tls).join();
			up.join(1000);
			tls.close();
			backend.close();
		} catch (Exception e) {
			try {
				client.close();
			} catch (IOException ignored) {
			}
		}
	}

	/** The CONNECT request up to its blank line. */
	private static String readHead(InputStream in) throws IOException {
		ByteArrayOutputStream head = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) != -1) {
			head.write(b);
			byte[] h = head.toByteArray();
			int n = h.length;
			if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n')
				break;
		}
		return new String(head.toByteArray(), StandardCharsets.US_ASCII);
	}

	private static Thread pipe(final InputStream from, final OutputStream to, final Socket closeWhenDone) {
		Thread t = new Thread(() -> {
			byte[] buf = new byte[8192];
			try {
				int n;
				while ((n = from.read(buf)) != -1) {
					to.write(buf, 0, n);
					to.flush();
				}
			} catch (IOException ignored) {
			}
			try {
				closeWhenDone.shutdownOutput();
			} catch (IOException | UnsupportedOperationException ignored) {
			}
		}, "tls-relay-pipe");
		t.setDaemon(true);
		t.start();
		return t;
	}
}

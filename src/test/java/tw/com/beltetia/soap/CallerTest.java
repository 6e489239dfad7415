package tw.com.beltetia.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpServer;

public class CallerTest {
	private static final String NS = "http://tempuri.org/";
	private HttpServer server;
	private String action, operation, namespace;
	/**
	 * JUnit makes a new instance for each test, so the map starts empty. Its insertion order fixes
	 * the toString compared below.
	 */
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	/** A SOAP 1.1 endpoint whose operations answer their parameters' values joined by spaces. */
	@Before
	public void startEndpoint() throws Exception {
		// Port 0 picks a free port, bound to loopback only.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/Service.asmx", exchange -> {
			try {
				action = exchange.getRequestHeaders().getFirst("SOAPAction");
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setNamespaceAware(true);
				// Without namespace awareness, getLocalName and getNamespaceURI would return null.
				Element envelope = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
				// The envelope's first element is taken as the Body, and the Body's first element
				// as the operation. A Header element would break this.
				Element op = firstElement(firstElement(envelope));
				operation = op.getLocalName();
				namespace = op.getNamespaceURI();
				StringBuilder joined = new StringBuilder();
				for (Node n = op.getFirstChild(); n != null; n = n.getNextSibling()) {
					if (n instanceof Element) {
						// Keys are "name@namespace", so a parameter sent without the operation's
						// namespace fails the map comparison.
						params.put(n.getLocalName() + "@" + n.getNamespaceURI(), n.getTextContent());
						joined.append(joined.length() == 0 ? "" : " ").append(n.getTextContent());
					}
				}
				// '&' is escaped before '<' so that "&lt;" is not escaped twice. For example, "<3
				// & more>" goes out as "&lt;3 &amp; more>".
				byte[] answer = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
						+ "<" + operation + "Response xmlns=\"" + namespace + "\"><" + operation + "Result>" + joined.toString().replace("&", "&amp;").replace("<", "&lt;") + "</" + operation + "Result></"
						+ operation + "Response></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
				exchange.sendResponseHeaders(200, answer.length);
				OutputStream out = exchange.getResponseBody();
				out.write(answer);
				out.close();
			} catch (Exception e) {
				// Any failure to read or parse the request gets a 400 with no body.
				exchange.sendResponseHeaders(400, -1);
				exchange.close();
			}
		});
		server.start();
	}

	@After
	public void stopEndpoint() {
		server.stop(0);
	}

	private static Element firstElement(Element parent) {
		Node n = parent.getFirstChild();
		// Whitespace text nodes are skipped. A parent with no element child ends in a
		// NullPointerException.
		while (!(n instanceof Element)) {
			n = n.getNextSibling();
		}
		return (Element) n;
	}

	private MySoapService service(int port) {
		return new MySoapService(NS + "Join", "Join", NS, "http://127.0.0.1:" + port + "/Service.asmx");
	}

	@Test
	public void callSendsOperationNamespaceActionAndParametersAndReturnsTheAnswer() {
		ArrayList<MySoapObject> objects = new ArrayList<MySoapObject>();
		objects.add(new MySoapObject("a", "2"));
		objects.add(new MySoapObject("b", "<3 & more>"));

		String answer = new Caller(service(server.getAddress().getPort()), objects).Call();

		// The SOAPAction header arrives quoted.
		assertEquals("\"" + NS + "Join\"", action);
		assertEquals("Join", operation);
		assertEquals(NS, namespace);
		assertEquals("{a@" + NS + "=2, b@" + NS + "=<3 & more>}", params.toString());
		assertEquals("2 <3 & more>", answer);
	}

	@Test
	public void callWithoutParametersSendsAnEmptyBlank() {
		// With no parameters, one empty Blank element is still sent, and the joined answer is the
		// empty string.
		assertEquals("", new Caller(service(server.getAddress().getPort()), 2000).Call());
		assertEquals("{Blank@" + NS + "=}", params.toString());
	}

	@Test
	public void callToAnAddressWhereNothingListensReturnsNull() throws Exception {
		// The port is opened and closed again, so nothing listens on it. Call then returns null
		// rather than throwing.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();

		assertNull(new Caller(service(port), new MySoapObject("a", "1"), 2000).Call());
	}
}

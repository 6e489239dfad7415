// Stand-in for the ksoap2 SOAP library's envelope (org.ksoap2.SoapEnvelope): writes a SOAP 1.1
// envelope around the request body and reads the Body of the answer.
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public abstract class SoapEnvelope {
	/** SOAP 1.1, the only version this stand-in speaks. */
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public SoapEnvelope(int version) {
	}

	/** Appends the Body's content to the request text. */
	protected abstract void writeBody(StringBuilder xml);

	/** Reads the answer's Body element. */
	protected abstract void readBody(Element body);

	/**
	 * In ksoap2 the transport builds the request bytes, and the envelope reads the answer from an
	 * XmlPullParser rather than a stream.
	 */
	public byte[] createRequestData() {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xml.append("<soap:Envelope xmlns:soap=\"").append(ENV)
				.append("\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"")
				.append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>");
		writeBody(xml);
		xml.append("</soap:Body></soap:Envelope>");
		return xml.toString().getBytes(StandardCharsets.UTF_8);
	}

	public void parse(InputStream in) throws IOException, SAXException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element root;
		try {
			root = factory.newDocumentBuilder().parse(in).getDocumentElement();
		} catch (ParserConfigurationException e) {
			throw new IOException(e);
		}
		Element body = ENV.equals(root.getNamespaceURI()) && "Envelope".equals(root.getLocalName())
				? firstChild(root, "Body") : null;
		if (body == null) {
			throw new SAXException("The answer is not a SOAP 1.1 envelope");
		}
		readBody(body);
	}

	/** The first child element with the given local name, or the first child element if name is null. */
	public static Element firstChild(Element parent, String name) {
		for (org.w3c.dom.Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (name == null || name.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		return null;
	}

	public static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}

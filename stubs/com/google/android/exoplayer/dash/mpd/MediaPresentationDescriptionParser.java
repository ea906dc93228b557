// Stand-in for ExoPlayer r1's MediaPresentationDescriptionParser: really reads the MPD XML it is given
// (with the JDK's DOM parser) into periods, adaptation sets and representations. An adaptation set's
// kind comes from its contentType, else its mimeType, else its ContentComponent's contentType, else
// its first representation's mimeType ("video..." or "audio..."; any other kind is TYPE_UNKNOWN).
// Malformed input, a root other than MPD, an MPD without a Period, a bad number or a bad URL is a
// ParserException (an IOException). Segment information is not read.
package com.google.android.exoplayer.dash.mpd;

import com.google.android.exoplayer.ParserException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class MediaPresentationDescriptionParser {

    public MediaPresentationDescription parse(String connectionUrl, InputStream inputStream)
            throws IOException {
        Element mpd = readDocument(inputStream).getDocumentElement();
        if (!"MPD".equals(name(mpd))) {
            throw new ParserException("Root element is " + name(mpd) + ", not MPD");
        }
        String baseUrl = resolve(connectionUrl, mpd);
        List<Period> periods = new ArrayList<>();
        for (Element period : children(mpd, "Period")) {
            periods.add(parsePeriod(period, baseUrl));
        }
        if (periods.isEmpty()) {
            throw new ParserException("MPD has no Period");
        }
        // Only the periods are kept. The MPD's own attributes, such as its duration and whether it
        // is dynamic, are not read here, though ExoPlayer's description carries them.
        return new MediaPresentationDescription(periods);
    }

    private static Document readDocument(InputStream inputStream) throws IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.setExpandEntityReferences(false);
            try {
                // A manifest has no use for a DTD; refusing one keeps entities out.
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException unsupported) {
                // Parsers without the feature expand no external entities anyway.
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler(new ErrorHandler() {
                @Override
                public void warning(SAXParseException e) {
                }

                @Override
                public void error(SAXParseException e) throws SAXException {
                    throw e;
                }

                @Override
                public void fatalError(SAXParseException e) throws SAXException {
                    throw e;
                }
            });
            return builder.parse(inputStream);
        } catch (SAXException | ParserConfigurationException e) {
            throw new ParserException("Malformed MPD: " + e.getMessage(), e);
        }
    }

    private static Period parsePeriod(Element period, String parentBaseUrl) throws ParserException {
        String baseUrl = resolve(parentBaseUrl, period);
        List<AdaptationSet> adaptationSets = new ArrayList<>();
        for (Element adaptationSet : children(period, "AdaptationSet")) {
            adaptationSets.add(parseAdaptationSet(adaptationSet, baseUrl));
        }
        // Only the period's id is read; ExoPlayer's Period also holds its start time, which this
        // stub never parses.
        return new Period(attribute(period, "id"), adaptationSets);
    }

    private static AdaptationSet parseAdaptationSet(Element set, String parentBaseUrl)
            throws ParserException {
        String baseUrl = resolve(parentBaseUrl, set);
        String mimeType = attribute(set, "mimeType");
        String codecs = attribute(set, "codecs");
        List<Representation> representations = new ArrayList<>();
        for (Element representation : children(set, "Representation")) {
            representations.add(parseRepresentation(representation, baseUrl, mimeType, codecs));
        }
        int type = typeOf(attribute(set, "contentType"));
        if (type == AdaptationSet.TYPE_UNKNOWN) {
            type = typeOf(mimeType);
        }
        for (Element component : children(set, "ContentComponent")) {
            if (type == AdaptationSet.TYPE_UNKNOWN) {
                type = typeOf(attribute(component, "contentType"));
            }
        }
        if (type == AdaptationSet.TYPE_UNKNOWN && !representations.isEmpty()) {
            type = typeOf(representations.get(0).mimeType);
        }
        return new AdaptationSet(attribute(set, "id"), type, representations);
    }

    private static Representation parseRepresentation(Element representation, String parentBaseUrl,
            String setMimeType, String setCodecs) throws ParserException {
        String mimeType = attribute(representation, "mimeType");
        String codecs = attribute(representation, "codecs");
        return new Representation(attribute(representation, "id"),
                mimeType != null ? mimeType : setMimeType,
                codecs != null ? codecs : setCodecs,
                number(representation, "bandwidth"),
                number(representation, "width"),
                number(representation, "height"),
                resolve(parentBaseUrl, representation));
    }

    /** "video" or "video/..." is TYPE_VIDEO, the same for audio; anything else TYPE_UNKNOWN. */
    private static int typeOf(String contentOrMimeType) {
        if (contentOrMimeType == null) {
            return AdaptationSet.TYPE_UNKNOWN;
        }
        String kind = contentOrMimeType.trim();
        int slash = kind.indexOf('/');
        if (slash >= 0) {
            kind = kind.substring(0, slash);
        }
        // A text adaptation set stays TYPE_UNKNOWN here, while ExoPlayer's parser gives it its own
        // text type.
        if (kind.equals("video")) {
            return AdaptationSet.TYPE_VIDEO;
        } else if (kind.equals("audio")) {
            return AdaptationSet.TYPE_AUDIO;
        }
        return AdaptationSet.TYPE_UNKNOWN;
    }

    /** The element's first BaseURL resolved against the parent's base; the parent's base if none. */
    private static String resolve(String parentBaseUrl, Element element) throws ParserException {
        List<Element> baseUrls = children(element, "BaseURL");
        if (baseUrls.isEmpty()) {
            return parentBaseUrl;
        }
        String baseUrl = baseUrls.get(0).getTextContent().trim();
        if (parentBaseUrl == null) {
            return baseUrl;
        }
        try {
            return new URI(parentBaseUrl).resolve(new URI(baseUrl)).toString();
        } catch (URISyntaxException e) {
            throw new ParserException("Bad BaseURL " + baseUrl, e);
        }
    }

    /** The attribute as an int, -1 when it is absent. */
    private static int number(Element element, String attributeName) throws ParserException {
        String value = attribute(element, attributeName);
        if (value == null) {
            return -1;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ParserException("Bad " + attributeName + " \"" + value + "\"", e);
        }
    }

    private static String attribute(Element element, String attributeName) {
        return element.hasAttribute(attributeName) ? element.getAttribute(attributeName) : null;
    }

    private static String name(Node node) {
        return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
    }

    private static List<Element> children(Element parent, String childName) {
        List<Element> elements = new ArrayList<>();
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE && childName.equals(name(child))) {
                elements.add((Element) child);
            }
        }
        return elements;
    }
}

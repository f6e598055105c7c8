/*
 * Parsing helpers that map an XML attribute's local name to an XmlElementType ordinal and append a
 * value plus one suffix character to a builder.
 */
package ads;

import app.either.Either;

import org.xml.sax.Attributes;

import xml.XmlTypes;

public final class XmlAttributeReader {

    public static int getAttributeType(Attributes attributes, int index) {
        XmlTypes.XmlElementType type;
        type = XmlTypes.XmlElementType.fromName(attributes.getLocalName(index));
        return type.ordinal();
    }

    public static String appendToString(StringBuilder builder, Either either, char suffix) {
        builder.append(either);
        builder.append(suffix);
        return builder.toString();
    }
}

/*
 * Checks that a message with every built-in datatype, a non-built-in object and service notes
 * comes back intact. It is checked after a plain JAXB round trip and after passing through the RPC
 * SOAP envelope of MobyDispatch. message() builds the fixture once, and assertMessage checks every
 * value of it, so each path is held to the same expectations. The envelope test also feeds in the
 * argument forms some services send: typed soapenc:string, or base64Binary carrying UTF-8 bytes.
 */
package org.melravan.biomoby.shared.message;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.math.BigInteger;
import java.util.Base64;
import java.util.List;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPMessage;
import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.Test;
import org.melravan.biomoby.MobyMessageContext;
import org.melravan.biomoby.client.MobyDispatch;
import org.melravan.biomoby.shared.datatypes.MobyBinary;
import org.melravan.biomoby.shared.datatypes.MobyBoolean;
import org.melravan.biomoby.shared.datatypes.MobyDateTime;
import org.melravan.biomoby.shared.datatypes.MobyFloat;
import org.melravan.biomoby.shared.datatypes.MobyInteger;
import org.melravan.biomoby.shared.datatypes.MobyString;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class MobyMessageTest {

  static MobyMessage message() throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed for getLocalName and getAttributeNS on the parsed element to
    // return the name and id that assertMessage checks.
    factory.setNamespaceAware(true);
    // DNASequence is not a built-in datatype, so it travels as an AnyMobyObject holding this DOM
    // element.
    Element sequence = factory.newDocumentBuilder().parse(new InputSource(new StringReader(
        "<moby:DNASequence xmlns:moby='http://www.biomoby.org/moby' moby:id='x1'><moby:String moby:articleName='SequenceString'>ACGT</moby:String></moby:DNASequence>"))).getDocumentElement();
    MobyMessage message = new MobyMessage();
    // The String mixes markup characters with a non-ASCII letter to test escaping and encoding,
    // and the Integer has 30 digits, beyond long.
    message.addData("q1", new MobySimple(new MobyString("ACGT <&> é"), "sequence"),
        new MobySimple(new MobyInteger(new BigInteger("123456789012345678901234567890")), "count"),
        new MobySimple(new MobyFloat(2.5), "ratio"), new MobySimple(new MobyBoolean(true), "flag"));
    // The bytes include 255, written as (byte) 255 which is -1, so that the full unsigned range
    // must survive base64.
    message.addData("q2", new MobySimple(new MobyDateTime(DatatypeFactory.newInstance().newXMLGregorianCalendar("2026-12-12T10:15:30Z")), "when"),
        new MobySimple(new MobyBinary(new byte[] {0, 1, 2, (byte) 255}), "bytes"),
        new MobySimple(AnyMobyObject.unmarshal(sequence), "dna"));
    ServiceNotes notes = new ServiceNotes();
    notes.setNotes("two queries");
    // A notes exception for a query that is not in the data, with code 201 and its own message.
    notes.addException(new MobyException("q3", 201, "query q3 has no article"));
    message.setServiceNotes(notes);
    return message;
  }

  /** Every value of the message built by message(). */
  static void assertMessage(MobyMessage read) {
    assertEquals(2, read.getData().size());
    assertEquals("q1", read.getData().get(0).getQueryId());
    List<MobyDataElement> q1 = read.getData().get(0).getElements();
    assertEquals("sequence", q1.get(0).getArticleName());
    assertEquals("ACGT <&> é", ((MobySimple) q1.get(0)).<MobyString>getObject().getValue());
    assertEquals(new BigInteger("123456789012345678901234567890"), ((MobySimple) q1.get(1)).<MobyInteger>getObject().getValue());
    assertEquals(2.5, ((MobySimple) q1.get(2)).<MobyFloat>getObject().getValue());
    assertEquals(true, ((MobySimple) q1.get(3)).<MobyBoolean>getObject().getValue());
    List<MobyDataElement> q2 = read.getData().get(1).getElements();
    assertEquals("q2", read.getData().get(1).getQueryId());
    assertEquals("2026-12-12T10:15:30Z", ((MobySimple) q2.get(0)).<MobyDateTime>getObject().getValue().toXMLFormat());
    assertArrayEquals(new byte[] {0, 1, 2, (byte) 255}, ((MobySimple) q2.get(1)).<MobyBinary>getObject().getValue());
    // assertInstanceOf both checks the type and returns the object cast, so marshal can be called
    // on it directly.
    Element dna = assertInstanceOf(AnyMobyObject.class, ((MobySimple) q2.get(2)).getMobyObject()).marshal();
    assertEquals("DNASequence", dna.getLocalName());
    assertEquals("x1", dna.getAttributeNS("http://www.biomoby.org/moby", "id"));
    // getTextContent joins the text of all descendants, so ACGT comes from the inner String
    // element.
    assertEquals("ACGT", dna.getTextContent());
    assertEquals("two queries", read.getServiceNotes().getNotes());
    MobyException exception = read.getServiceNotes().getExceptions().get(0);
    assertEquals("q3", exception.getQueryId());
    assertEquals(201, exception.getCode());
    assertEquals("query q3 has no article", exception.getMessage());
  }

  @Test
  public void messageIsWrittenAndReadBackWithEveryValue() throws Exception {
    String xml = MobyMessageContext.marshall(message());
    // The cast holds because the root element is MOBY, which binds to MobyMessage.
    MobyMessage read = (MobyMessage) MobyMessageContext.getContext().createUnmarshaller()
        .unmarshal(new StreamSource(new StringReader(xml)));
    assertMessage(read);
    // an unknown object type is written back unchanged
    assertEquals(xml, MobyMessageContext.marshall(read));
  }

  @Test
  public void messageCrossesTheRpcEnvelope() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Wraps the message in an RPC call for the operation "service" and writes the whole envelope
    // as bytes.
    MobyDispatch.marshal("service", message()).writeTo(out);
    String envelope = out.toString(StandardCharsets.UTF_8);
    // The envelope is parsed again from bytes by received, as a reply from the network would be.
    assertMessage(MobyDispatch.unmarshal(received(envelope)));
    // as some services send it: the argument typed soapenc:string
    assertMessage(MobyDispatch.unmarshal(received(envelope.replace("xsi:type=\"xsd:string\"",
        "xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\" xsi:type=\"soapenc:string\""))));
    // as some services send it: the argument typed base64Binary, the message in UTF-8 whatever the client's charset
    String base64 = Base64.getEncoder().encodeToString(MobyMessageContext.marshall(message()).getBytes(StandardCharsets.UTF_8));
    // An envelope made with a null message carries an empty string argument; the replace swaps
    // that element's self-closing end for base64Binary content holding the UTF-8 message.
    ByteArrayOutputStream empty = new ByteArrayOutputStream();
    MobyDispatch.marshal("service", null).writeTo(empty);
    assertMessage(MobyDispatch.unmarshal(received(empty.toString(StandardCharsets.UTF_8)
        .replace("xsi:type=\"xsd:string\"/>", "xsi:type=\"xsd:base64Binary\">" + base64 + "</nsl:arg0>"))));
  }

  private static SOAPMessage received(String envelope) throws Exception {
    // No MIME headers are given, and the bytes are UTF-8, the same charset used when writing the
    // envelope.
    return MessageFactory.newInstance().createMessage(null, new ByteArrayInputStream(envelope.getBytes(StandardCharsets.UTF_8)));
  }
}

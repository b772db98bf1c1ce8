/*
 * Builds a registry Service entry with nested parts, marshals it to XML with JAXB, and checks two
 * things. A clone must be a deep copy: it marshals to the same text, and changing any nested part
 * of the clone leaves the original's XML unchanged. The XML must also hold the expected names and
 * attributes and survive an unmarshal and marshal round trip unchanged.
 */
package org.melravan.biomoby.shared.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

public class ServiceTest {

  /**
   * Each nested list here (relationship entity types, namespaces, collection members, output
   * simples, secondary articles) is later changed on the clone, so each one tests whether clone
   * copies that level.
   */
  private static Service entry() {
    ServiceType parent = new ServiceType("Analysis", "moby.example.org");
    Relationship<ServiceType> isa = new Relationship<ServiceType>();
    isa.setRelationshipType(Relationship.RELATIONSHIP_TYPE.ISA);
    isa.addEntityType(parent);
    ServiceType serviceType = new ServiceType("Reversal", "moby.example.org");
    serviceType.addRelationship(isa);

    Simple simple = new Simple();
    simple.setArticleName("sequence");
    simple.setObjectType(new ObjectType("DNASequence"));
    simple.addNamespace(new Namespace("NCBI_gi", "moby.example.org"));
    Simple member = new Simple();
    member.setArticleName("member");
    member.setObjectType(new ObjectType("String"));
    Collection collection = new Collection();
    collection.setArticleName("sequences");
    collection.getSimples().add(member);
    Input input = new Input();
    input.addSimple(simple);
    input.addCollection(collection);
    Output output = new Output();
    // A clone, so that the input and the output hold separate Simple objects rather than one
    // shared instance.
    output.addSimple(simple.clone());
    Parameter parameter = new Parameter();
    // Only the article name is set, so the expected XML is the empty element parameter
    // article_name="cutoff".
    parameter.setArticleName("cutoff");

    Service service = new Service("reverse", "moby.example.org");
    service.setCategory(Service.CATEGORY.doc_literal_async);
    service.setUrl("http://127.0.0.1:8080/moby");
    service.setSignatureURL("http://127.0.0.1:8080/rdf");
    service.setAuthoritative(true);
    service.setWSDL("wsdl text");
    service.setServiceType(serviceType);
    service.setInput(input);
    service.setOutput(output);
    service.addSecondaryArticle(parameter);
    return service;
  }

  private static String xml(JAXBContext context, Service service) throws Exception {
    StringWriter writer = new StringWriter();
    context.createMarshaller().marshal(service, writer);
    return writer.toString();
  }

  @Test
  public void entryIsDeepCopiedAndCrossesXml() throws Exception {
    JAXBContext context = JAXBContext.newInstance(Service.class);
    Service service = entry();
    // The baseline text that the clone and, after the clone's changes, the original must both
    // match exactly.
    String original = xml(context, service);

    Service copy = service.clone();
    assertEquals(original, xml(context, copy));
    // Each of these lines changes a different nested level of the copy; if any level were shared
    // with the original, the comparison below would fail.
    copy.getServiceType().getRelationships().get(0).getEntityTypeList().clear();
    copy.getServiceType().getRelationships().get(0).setRelationshipType(Relationship.RELATIONSHIP_TYPE.HAS);
    copy.getInput().getSimples().get(0).setArticleName("changed");
    copy.getInput().getSimples().get(0).getObjectType().setArticleName("changed");
    copy.getInput().getSimples().get(0).getNamespaces().clear();
    copy.getInput().getCollections().get(0).getSimples().get(0).setArticleName("changed");
    copy.getOutput().getSimples().clear();
    copy.getSecondaryArticles().get(0).setArticleName("changed");
    assertEquals(original, xml(context, service));

    // These check marshalled forms, for example that the enum constant doc_literal_async is
    // written as doc-literal-async and the relationship type as the element text ISA.
    for (String value : new String[] {"name=\"reverse\"", "auth_uri=\"moby.example.org\"", "name=\"Analysis\"",
        "<relationship_type>ISA</relationship_type>", "article_name=\"sequences\"", "article_name=\"member\"",
        "name=\"NCBI_gi\"", "<parameter article_name=\"cutoff\"/>", "category=\"doc-literal-async\""}) {
      assertTrue(original.contains(value), value);
    }
    // Reading the text back and writing it again must give identical text, so unmarshalling and
    // marshalling are inverse for every field set here.
    Service read = (Service) context.createUnmarshaller().unmarshal(new StringReader(original));
    assertEquals(original, xml(context, read));
  }
}

/*
 * A stand-in for a remote Moby service: no real one can be reached from here. It answers every
 * call of MobyDispatch for any service name, on 127.0.0.1, and its work is to reverse each String
 * of each query. Started by the README's command and, in-process, by the tests.
 */
package org.melravan.biomoby.standin;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.BindingType;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Provider;
import javax.xml.ws.Service;
import javax.xml.ws.ServiceMode;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceProvider;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.soap.SOAPBinding;
import javax.xml.ws.wsaddressing.W3CEndpointReferenceBuilder;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.melravan.biomoby.MobyMessageContext;
import org.melravan.biomoby.client.MobyDispatch;
import org.melravan.biomoby.shared.datatypes.MobyString;
import org.melravan.biomoby.shared.message.MobyDataElement;
import org.melravan.biomoby.shared.message.MobyException;
import org.melravan.biomoby.shared.message.MobyMessage;
import org.melravan.biomoby.shared.message.MobySimple;
import org.melravan.biomoby.shared.message.ServiceNotes;
import org.melravan.biomoby.shared.wsrf.PropertyResponseWrapper;
import org.melravan.biomoby.shared.wsrf.SubmitResponseWrapper;
import org.melravan.lsae.AnalysisEvent;
import org.melravan.wsrf.bf2.BaseFaultType;
import org.melravan.wsrf.r2.ResourceUnknownFaultType;
import org.melravan.wsrf.rp2.GetMultipleResourceProperties;
import org.melravan.wsrf.rp2.GetMultipleResourcePropertiesResponse;
import org.melravan.wsrf.rp2.GetResourcePropertyResponse;
import org.melravan.wsrf.rp2.InvalidResourcePropertyQNameFaultType;
import org.melravan.wsrf.rp2.QueryResourcePropertiesResponse;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpServer;

@WebServiceProvider
@ServiceMode(Service.Mode.MESSAGE)
@BindingType(SOAPBinding.SOAP11HTTP_MTOM_BINDING)
public class MobyServiceStandIn implements Provider<SOAPMessage> {
  private static final String NAMESPACE = MobyDispatch.NAMESPACE;
  private static final String RP = "http://docs.oasis-open.org/wsrf/rp-2";
  private static final String ACTIONS = "http://docs.oasis-open.org/wsrf/";
  /** The exception code of a query that has no article. */
  private static final int EMPTY_QUERY = 201;

  /** An async job: its query ids in order, and the reply of each query once it is done. */
  private static class Job {
    final List<String> queryIds = new ArrayList<String>();
    final Map<String, MobyMessage> replies = new ConcurrentHashMap<String, MobyMessage>();
  }

  private final String url;
  private final Map<String, Job> jobs = new ConcurrentHashMap<String, Job>();
  @Resource
  private WebServiceContext context;

  private MobyServiceStandIn(String url) {
    this.url = url;
  }

  /**
   * Starts the service at http://127.0.0.1:PORT/moby (port 0 takes a free one). With credentials
   * ("user:password"), a request without them in HTTP Basic form gets HTTP 401.
   */
  public static HttpServer start(int port, String credentials) throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    HttpContext http = server.createContext("/moby");
    if (credentials != null) {
      http.setAuthenticator(new BasicAuthenticator("moby") {
        @Override
        public boolean checkCredentials(String user, String password) {
          return credentials.equals(user + ':' + password);
        }
      });
    }
    Endpoint.create(new MobyServiceStandIn(url(server))).publish(http);
    server.start();
    return server;
  }

  public static String url(HttpServer server) {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/moby";
  }

  /** Arguments: the port, then "user:password" if the service asks for them. */
  public static void main(String[] args) throws Exception {
    HttpServer server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : null);
    System.out.println("Moby stand-in service at " + url(server));
  }

  @Override
  public SOAPMessage invoke(SOAPMessage request) {
    try {
      Map<String, List<String>> headers = (Map<String, List<String>>) context.getMessageContext().get(MessageContext.HTTP_REQUEST_HEADERS);
      String action = headers.get("SOAPAction").get(0).replace("\"", "");
      Element first = (Element) request.getSOAPBody().getFirstChild();
      if (action.startsWith(NAMESPACE + '#')) {
        String name = action.substring(NAMESPACE.length() + 1);
        boolean rpc = !"MOBY".equals(first.getLocalName());
        MobyMessage input = rpc ? MobyDispatch.unmarshal(request)
            : (MobyMessage) MobyMessageContext.getContext().createUnmarshaller().unmarshal(first);
        if (name.endsWith("_submit")) {
          return submit(name, input);
        }
        return rpc ? MobyDispatch.marshal(name + "Response", work(input)) : message(work(input));
      }
      String id = request.getSOAPHeader().getChildElements(new QName(NAMESPACE, "ServiceInvocationId")).next().getTextContent();
      Job job = jobs.get(id);
      if (job == null) {
        throw fault("Unknown resource: no job " + id, new QName("http://docs.oasis-open.org/wsrf/r-2", "ResourceUnknownFault"), new ResourceUnknownFaultType());
      }
      if (action.equals(ACTIONS + "rpw-2/GetResourceProperty/GetResourcePropertyRequest")) {
        String[] name = first.getTextContent().trim().split(":", 2);
        return message(new GetResourcePropertyResponse(property(job, new QName(first.lookupNamespaceURI(name[0]), name[1]))));
      }
      if (action.equals(ACTIONS + "rpw-2/GetMultipleResourceProperties/GetMultipleResourcePropertiesRequest")) {
        GetMultipleResourceProperties properties = (GetMultipleResourceProperties) MobyMessageContext.getContext().createUnmarshaller().unmarshal(first);
        GetMultipleResourcePropertiesResponse response = new GetMultipleResourcePropertiesResponse();
        for (QName name : properties.getResourceProperties()) {
          response.getResponses().add(new GetResourcePropertyResponse(property(job, name)));
        }
        return message(response);
      }
      if (action.equals(ACTIONS + "rpw-2/QueryResourceProperties/QueryResourcePropertiesRequest")) {
        return message(query(job, (Element) first.getElementsByTagNameNS(RP, "QueryExpression").item(0)));
      }
      if (action.equals(ACTIONS + "rlw-2/ImmediateResourceTermination/DestroyRequest")) {
        jobs.remove(id);
        SOAPMessage reply = MessageFactory.newInstance().createMessage();
        reply.getSOAPBody().addBodyElement(new QName("http://docs.oasis-open.org/wsrf/rl-2", "DestroyResponse", "rl"));
        return reply;
      }
      throw new WebServiceException("Unknown action: " + action);
    } catch (Fault fault) {
      return fault.reply;
    } catch (Exception e) {
      throw new WebServiceException(e);
    }
  }

  /**
   * The service's work: each query comes back with its strings reversed; a query with no article
   * comes back as an exception in the service notes.
   */
  private static MobyMessage work(MobyMessage input) {
    MobyMessage reply = new MobyMessage();
    for (MobyMessage.MobyData query : input.getData()) {
      if (query.getElements().isEmpty()) {
        if (reply.getServiceNotes() == null) {
          reply.setServiceNotes(new ServiceNotes());
        }
        reply.getServiceNotes().addException(new MobyException(query.getQueryId(), EMPTY_QUERY, "Query " + query.getQueryId() + " has no article"));
        continue;
      }
      for (MobyDataElement element : query.getElements()) {
        if (element instanceof MobySimple && ((MobySimple) element).getMobyObject() instanceof MobyString) {
          MobySimple simple = (MobySimple) element;
          String value = simple.<MobyString>getObject().getValue();
          simple.setMobyObject(new MobyString(new StringBuilder(value).reverse().toString()));
        }
      }
      reply.getData().add(query);
    }
    return reply;
  }

  /** Starts a job that runs the work of each query in the background, and answers its reference. */
  private SOAPMessage submit(String name, MobyMessage input) throws Exception {
    String id = UUID.randomUUID().toString();
    Job job = new Job();
    for (MobyMessage.MobyData query : input.getData()) {
      job.queryIds.add(query.getQueryId());
    }
    jobs.put(id, job);
    CompletableFuture.runAsync(() -> {
      for (MobyMessage.MobyData query : input.getData()) {
        MobyMessage single = new MobyMessage();
        single.getData().add(query);
        job.replies.put(query.getQueryId(), work(single));
      }
    });
    SOAPElement invocationId = SOAPFactory.newInstance().createElement(new QName(NAMESPACE, "ServiceInvocationId"));
    invocationId.setTextContent(id);
    SubmitResponseWrapper response = new SubmitResponseWrapper(new W3CEndpointReferenceBuilder().address(url).referenceParameter(invocationId).build());
    return message(new JAXBElement<SubmitResponseWrapper>(new QName(NAMESPACE, name + "Response", "nsl"), SubmitResponseWrapper.class, response));
  }

  /** The property status_Q or result_Q of a job, as its element. */
  private static JAXBElement<PropertyResponseWrapper> property(Job job, QName name) throws Exception {
    String[] parts = name.getLocalPart().split("_", 2);
    if (!NAMESPACE.equals(name.getNamespaceURI()) || parts.length < 2 || !job.queryIds.contains(parts[1])
        || !(parts[0].equals("status") || parts[0].equals("result"))) {
      throw fault("Unknown resource property: " + name, new QName(RP, "InvalidResourcePropertyQNameFault"), new InvalidResourcePropertyQNameFaultType());
    }
    MobyMessage reply = job.replies.get(parts[1]);
    Object value;
    if (parts[0].equals("status")) {
      value = reply == null ? new AnalysisEvent(AnalysisEvent.STATE.created, AnalysisEvent.STATE.running)
          : new AnalysisEvent(AnalysisEvent.STATE.running, AnalysisEvent.STATE.completed);
    } else {
      value = reply == null ? new MobyMessage() : reply;
    }
    return new JAXBElement<PropertyResponseWrapper>(new QName(NAMESPACE, name.getLocalPart(), "mobyws"), PropertyResponseWrapper.class, new PropertyResponseWrapper(value));
  }

  /** The nodes that an XPath 1.0 expression selects from the job's properties document. */
  private static QueryResourcePropertiesResponse query(Job job, Element expression) throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    Document document = factory.newDocumentBuilder().newDocument();
    Element root = (Element) document.appendChild(document.createElementNS(NAMESPACE, "mobyws:ResourceProperties"));
    Marshaller marshaller = MobyMessageContext.getContext().createMarshaller();
    for (String queryId : job.queryIds) {
      for (String property : new String[] {"status_", "result_"}) {
        marshaller.marshal(property(job, new QName(NAMESPACE, property + queryId)), root);
      }
    }
    XPath xpath = XPathFactory.newInstance().newXPath();
    xpath.setNamespaceContext(new NamespaceContext() {
      public String getNamespaceURI(String prefix) {
        return expression.lookupNamespaceURI(prefix);
      }
      public String getPrefix(String namespaceURI) {
        return expression.lookupPrefix(namespaceURI);
      }
      public java.util.Iterator<String> getPrefixes(String namespaceURI) {
        return List.of(getPrefix(namespaceURI)).iterator();
      }
    });
    NodeList nodes = (NodeList) xpath.evaluate(expression.getTextContent(), document, XPathConstants.NODESET);
    QueryResourcePropertiesResponse response = new QueryResourcePropertiesResponse();
    for (int i = 0; i < nodes.getLength(); i++) {
      Node node = nodes.item(i);
      response.getContent().add(node instanceof Element ? node : node.getNodeValue());
    }
    return response;
  }

  /** A reply whose body holds the one element that the object marshals to. */
  private static SOAPMessage message(Object object) throws Exception {
    SOAPMessage reply = MessageFactory.newInstance().createMessage();
    MobyMessageContext.getContext().createMarshaller().marshal(object, reply.getSOAPBody());
    return reply;
  }

  /** A SOAP fault reply, with the reason as its string and the WSRF fault as its detail. */
  private static Fault fault(String reason, QName name, BaseFaultType detail) throws Exception {
    SOAPMessage reply = MessageFactory.newInstance().createMessage();
    SOAPFault fault = reply.getSOAPBody().addFault(new QName(SOAPConstants.URI_NS_SOAP_ENVELOPE, "Client"), reason);
    detail.setTimestamp(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar()));
    MobyMessageContext.getContext().createMarshaller().marshal(new JAXBElement<BaseFaultType>(name, BaseFaultType.class, detail), fault.addDetail());
    return new Fault(reply);
  }

  private static class Fault extends Exception {
    final SOAPMessage reply;

    Fault(SOAPMessage reply) {
      this.reply = reply;
    }
  }
}

/*
 * Sends MobyMessage requests to a BioMoby service over SOAP 1.1 through JAX-WS Dispatch objects,
 * choosing document-literal or RPC-style encoding from the service's registry category.
 * Synchronous calls return the reply message. Asynchronous calls post to the "_submit" SOAP action
 * and wrap the returned endpoint reference in a MobyWSRFResource, which then reads status and
 * results, runs XPath queries or destroys the remote resource through WSRF operations, each
 * carrying the invocation id in a ServiceInvocationId header. The static marshal and unmarshal
 * methods carry RPC payloads as a moby XML string inside an arg0 element, and every JAXB step uses
 * the context from MobyMessageContext.
 */
package org.melravan.biomoby.client;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.util.JAXBSource;
import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.Name;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPBodyElement;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPHeaderElement;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;
import javax.xml.stream.XMLStreamException;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Dispatch;
import javax.xml.ws.Service;
import javax.xml.ws.soap.AddressingFeature;
import javax.xml.ws.soap.MTOMFeature;
import javax.xml.ws.soap.SOAPBinding;
import javax.xml.ws.wsaddressing.W3CEndpointReference;

import org.melravan.biomoby.MobyMessageContext;
import org.melravan.biomoby.shared.message.MobyDataElement;
import org.melravan.biomoby.shared.message.MobyMessage;
import org.melravan.biomoby.shared.wsrf.MobyEndpointReference;
import org.melravan.biomoby.shared.wsrf.PropertyResponseWrapper;
import org.melravan.biomoby.shared.wsrf.SubmitResponseWrapper;
import org.melravan.lsae.AnalysisEvent;
import org.melravan.wsrf.rp2.GetMultipleResourceProperties;
import org.melravan.wsrf.rp2.GetMultipleResourcePropertiesResponse;
import org.melravan.wsrf.rp2.GetResourcePropertyResponse;
import org.melravan.wsrf.rp2.QueryExpressionType;
import org.melravan.wsrf.rp2.QueryResourceProperties;
import org.melravan.wsrf.rp2.QueryResourcePropertiesResponse;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class MobyDispatch {
    /**
     * Used for the service and port QNames, the RPC operation element, the ServiceInvocationId
     * header and the mobyws prefix, so the remote side must use this same namespace.
     */
    public static final String NAMESPACE = "http://biomoby.org/";
    /**
     * Holds one port whose QName equals the service QName, so createDispatch with either pName or
     * getServiceName() reaches the same registry URL; each invocation creates a fresh Dispatch
     * from it.
     */
    private javax.xml.ws.Service service;
    private org.melravan.biomoby.shared.registry.Service mobyService;
    /**
     * Both are null when the one-argument constructor is used; only the document-literal
     * synchronous path sends them.
     */
    private final String user, password;

    public MobyDispatch(org.melravan.biomoby.shared.registry.Service mobyService) {
        this(mobyService, null, null);
    }

    /**
     * Service and port are both named {NAMESPACE}serviceName, and the port binding id carries a
     * "?mtom=true" suffix after the SOAP 1.1 HTTP binding.
     */
    public MobyDispatch(org.melravan.biomoby.shared.registry.Service mobyService, final String user, final String password) {
        this.mobyService = mobyService;
        this.user = user;
        this.password = password;

        QName sName = new QName(NAMESPACE, mobyService.getName());
        service = javax.xml.ws.Service.create(sName);
        service.addPort(sName, javax.xml.ws.soap.SOAPBinding.SOAP11HTTP_BINDING + "?mtom=true", mobyService.getUrl());
    }

    /**
     * Async categories are accepted here too and are called synchronously: doc_literal_async goes
     * the document route and moby_async the RPC route, just like their plain counterparts. Any
     * other category throws with its name in the message.
     */
    public MobyMessage invoke(MobyMessage message) throws Exception {
        org.melravan.biomoby.shared.registry.Service.CATEGORY category = mobyService.getCategory();
        if (category == org.melravan.biomoby.shared.registry.Service.CATEGORY.doc_literal || category == org.melravan.biomoby.shared.registry.Service.CATEGORY.doc_literal_async) {
            return invokeDocument(message);
        } else if (category == org.melravan.biomoby.shared.registry.Service.CATEGORY.moby ||category == org.melravan.biomoby.shared.registry.Service.CATEGORY.moby_async) {
            return invokeRPC(message);
        } else {
            throw new Exception("Unknown BioMoby service category (" + category.name() + ")");
        }
    }

    /**
     * Only the two async categories are allowed, so calling this on a plain doc_literal or moby
     * service throws instead of falling back to a synchronous call.
     */
    public MobyWSRFResource invokeAsync(MobyMessage message) throws Exception {
        org.melravan.biomoby.shared.registry.Service.CATEGORY category = mobyService.getCategory();
        if (category == org.melravan.biomoby.shared.registry.Service.CATEGORY.doc_literal_async) {
            return invokeDocumentAsync(message);
        } else if (category == org.melravan.biomoby.shared.registry.Service.CATEGORY.moby_async) {
            return invokeRPCAsync(message);
        } else {
            throw new Exception("Unknown (or not valid) BioMoby service category (" + category.name() + ")");
        }
    }

    private MobyMessage invokeDocument(MobyMessage message) throws JAXBException {
        QName pName = new QName(NAMESPACE, mobyService.getName());
        javax.xml.ws.Dispatch<Object> dispatch = service.createDispatch(pName,MobyMessageContext.getContext(), Service.Mode.PAYLOAD, new MTOMFeature());

        SOAPBinding binding = (SOAPBinding) dispatch.getBinding();
        // MTOM is switched on through both the feature passed to createDispatch and the binding.
        binding.setMTOMEnabled(true);

        dispatch.getRequestContext().put(BindingProvider.SOAPACTION_USE_PROPERTY, Boolean.TRUE);
        dispatch.getRequestContext().put(BindingProvider.SOAPACTION_URI_PROPERTY, service.getServiceName().getNamespaceURI() + '#' + mobyService.getName());

        // Credentials are set only when a user was given; the password is sent as is, even if
        // null.
        if (user != null) {
            dispatch.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, user);
            dispatch.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, password);
        }
        return (MobyMessage) dispatch.invoke(message);
    }

    private MobyWSRFResource invokeDocumentAsync(MobyMessage message) throws JAXBException, ParserConfigurationException {
        QName pName = new QName(NAMESPACE, mobyService.getName());
        javax.xml.ws.Dispatch<Source> dispatch = service.createDispatch(pName,Source.class, Service.Mode.PAYLOAD);

        SOAPBinding binding = (SOAPBinding) dispatch.getBinding();
        binding.setMTOMEnabled(true);

        dispatch.getRequestContext().put(BindingProvider.SOAPACTION_USE_PROPERTY, Boolean.TRUE);
        dispatch.getRequestContext().put(BindingProvider.SOAPACTION_URI_PROPERTY, service.getServiceName().getNamespaceURI() + '#' + mobyService.getName() + "_submit");
        JAXBContext ctx = MobyMessageContext.getContext();
        JAXBSource source = new JAXBSource(ctx,message);
        Source response = dispatch.invoke(source);

        Unmarshaller u = ctx.createUnmarshaller();
        JAXBElement<SubmitResponseWrapper> element = u.unmarshal(response, SubmitResponseWrapper.class);
        SubmitResponseWrapper wrapper = element.getValue();

        W3CEndpointReference ref = wrapper.getEndpointReference();
        return new MobyWSRFResource(new MobyEndpointReference(ref));
    }

    /**
     * MESSAGE mode means marshal builds the whole envelope; the operation element is named after
     * the service QName's local part, which the constructor set to mobyService.getName().
     */
    private MobyMessage invokeRPC(MobyMessage message) throws Exception {
        //create a SOAP message
        QName sName = service.getServiceName();
        // Wraps the message as escaped XML text inside an RPC-encoded operation element rather
        // than as nested XML.
        SOAPMessage request = marshal(sName.getLocalPart(), message);

        //invoke web service
        javax.xml.ws.Dispatch<SOAPMessage> dispatch = service.createDispatch(sName, SOAPMessage.class, Service.Mode.MESSAGE);
        dispatch.getRequestContext().put(BindingProvider.SOAPACTION_USE_PROPERTY, Boolean.TRUE);
        dispatch.getRequestContext().put(BindingProvider.SOAPACTION_URI_PROPERTY, service.getServiceName().getNamespaceURI() + '#'+ mobyService.getName());
        SOAPMessage response = dispatch.invoke(request);

        return unmarshal(response);
    }

    /**
     * Same RPC envelope, but marshal names the operation element with a "_submit" suffix, matching
     * the SOAPAction below.
     */
    private MobyWSRFResource invokeRPCAsync(MobyMessage message) throws Exception {
        //create a SOAP message
        QName sName = service.getServiceName();
        SOAPMessage request = marshal(sName.getLocalPart(), message, true);

        //invoke web service
        javax.xml.ws.Dispatch<SOAPMessage> dispatch = service.createDispatch(sName, SOAPMessage.class, Service.Mode.MESSAGE);
        dispatch.getRequestContext().put(BindingProvider.SOAPACTION_USE_PROPERTY, Boolean.TRUE);
        dispatch.getRequestContext().put(BindingProvider.SOAPACTION_URI_PROPERTY, service.getServiceName().getNamespaceURI() + '#'+ mobyService.getName() + "_submit");
        SOAPMessage response = dispatch.invoke(request);

        JAXBContext ctx = MobyMessageContext.getContext();
        Unmarshaller u = ctx.createUnmarshaller();
        // The submit reply is read from the body's first child, using SubmitResponseWrapper as the
        // declared type.
        JAXBElement<SubmitResponseWrapper> element = u.unmarshal(response.getSOAPBody().getFirstChild(), SubmitResponseWrapper.class);
        SubmitResponseWrapper wrapper = element.getValue();

        W3CEndpointReference ref = wrapper.getEndpointReference();
        return new MobyWSRFResource(new MobyEndpointReference(ref));
    }

    public static SOAPMessage marshal(final String serviceName, final Object object) throws SOAPException, IOException, JAXBException, XMLStreamException {
        return marshal(serviceName, object, false);
    }

    /**
     * Builds a body of the form nsl:serviceName (or nsl:serviceName_submit) with the SOAP encoding
     * style, holding one nsl:arg0 element typed xsd:string whose text is the whole object
     * serialized to an XML string. A null object leaves arg0 empty.
     */
    public static SOAPMessage marshal(final String serviceName, final Object object, boolean isAsync) throws SOAPException, IOException, JAXBException, XMLStreamException {
        MessageFactory mf = MessageFactory.newInstance(SOAPConstants.DEFAULT_SOAP_PROTOCOL);
        SOAPMessage msg = mf.createMessage();
        SOAPPart sp = msg.getSOAPPart();
        SOAPEnvelope env = sp.getEnvelope();

        // The xsi:type value on arg0 is the literal text "xsd:string", so both prefixes must be
        // declared on the envelope or that attribute would name unbound prefixes.
        env.addNamespaceDeclaration("xsi", "http://www.w3.org/2001/XMLSchema-instance");
        env.addNamespaceDeclaration("xsd", "http://www.w3.org/2001/XMLSchema");

        SOAPBody bd = env.getBody();

        Name sName;
        if (isAsync) {
            sName = env.createName(serviceName + "_submit", "nsl", NAMESPACE);
        } else {
            sName = env.createName(serviceName, "nsl", NAMESPACE);
        }
        SOAPElement sElement = bd.addChildElement(sName);
        sElement.setEncodingStyle("http://schemas.xmlsoap.org/soap/encoding/");
        SOAPElement aElement = sElement.addChildElement("arg0", "nsl");
        aElement.setAttribute("xsi:type", "xsd:string");

        if (object != null) {
            String moby = MobyMessageContext.marshall(object);
            // Added as a text node, so the serialized markup is escaped and travels as string
            // content, not as child elements.
            aElement.addTextNode(moby);
            Logger.getLogger(MobyDispatch.class.getCanonicalName()).finest("marshalled message:\n" + moby);
        }

        // Updates the message after the changes so it is complete before being handed to the
        // dispatch.
        msg.saveChanges();

        return msg;
    }

    /**
     * Reverses marshal: takes the body's first child as the operation element and its first child
     * as the argument, reads the argument as a string, then parses that string as XML into a
     * MobyMessage.
     */
    public static MobyMessage unmarshal(SOAPMessage message) throws JAXBException, IOException, XMLStreamException, SOAPException {
        SOAPBody body = message.getSOAPBody();
        Node method = body.getFirstChild();
        Node argument = method.getFirstChild();
        // rewrite a soapenc-prefixed xsi:type to the xsd prefix so it can be read as a string
        NamedNodeMap attributes = argument.getAttributes();
        // The rewrite only happens when the argument has an xsi:type, a prefix is bound to the
        // SOAP encoding namespace, the type starts with that prefix, and a prefix is bound to the
        // XML Schema namespace.
        if (attributes != null) {
            Node attribute = attributes.getNamedItemNS("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (attribute != null) {
                String soapencPrefix = argument.lookupPrefix("http://schemas.xmlsoap.org/soap/encoding/");
                if (soapencPrefix != null) {
                    String type = attribute.getNodeValue();
                    if (type.startsWith(soapencPrefix)) {
                        String xsdPrefix = argument.lookupPrefix("http://www.w3.org/2001/XMLSchema");
                        if (xsdPrefix != null) {
                            // For "soapenc:string" with prefixes "soapenc" and "xsd", substring(7)
                            // gives ":string", so the value becomes "xsd:string".
                            type = xsdPrefix + type.substring(soapencPrefix.length());
                            attribute.setNodeValue(type);
                        }
                    }
                }
            }
        }

        Unmarshaller u = MobyMessageContext.getContext().createUnmarshaller();
        // With byte[] as the declared type, content without an xsi:type is read as base64 bytes,
        // while an xsi:type of xsd:string makes JAXB return a String; this is why the prefix is
        // rewritten first and why the next step checks both cases.
        JAXBElement jel = u.unmarshal(argument,byte[].class);
        Object escaped = jel.getValue();
        // The byte[] is decoded as UTF-8, the encoding the message is written in.
        String moby = escaped instanceof String ? (String)escaped : new String((byte[])escaped, StandardCharsets.UTF_8);
        
        Logger.getLogger(MobyDispatch.class.getCanonicalName()).finest("unmarshalled message:\n" + moby);
        // This second unmarshal has no declared type, so the embedded document's root element must
        // be one the context maps to MobyMessage, or the cast throws.
        return (MobyMessage)u.unmarshal(new StreamSource(new StringReader(moby)));
    }

    /**
     * Client for one asynchronous invocation, found by ref. Each operation builds a new
     * addressing-enabled Dispatch, puts ref.invocationId in a ServiceInvocationId header, and
     * turns a SOAP fault into an Exception carrying the fault string.
     */
    public static class MobyWSRFResource {
        private static final String QUERY_EXPRESSION_DIALECT = "http://www.w3.org/TR/1999/REC-xpath-19991116";
        private final javax.xml.ws.Service service;
        public final MobyEndpointReference ref;

        public MobyWSRFResource(MobyEndpointReference ref) {
            // The service name here has no link to the BioMoby service; it only serves as the key
            // for the single port at ref.url.
            QName sName = new QName(NAMESPACE, "anonimous");
            service = javax.xml.ws.Service.create(sName);
            service.addPort(sName, javax.xml.ws.soap.SOAPBinding.SOAP11HTTP_BINDING, ref.url);
            this.ref = ref;
        }

        /**
         * Sends an envelope whose body is empty, so the invocation id in the header is the only
         * thing that identifies the resource; returning without an exception means the reply held
         * no fault.
         */
        public void destroy() throws Exception {
            Dispatch<SOAPMessage> dispatch = service.createDispatch(service.getServiceName(), SOAPMessage.class,
                    Service.Mode.MESSAGE, new AddressingFeature());

            dispatch.getRequestContext().put(BindingProvider.SOAPACTION_USE_PROPERTY, true);
            dispatch.getRequestContext().put(BindingProvider.SOAPACTION_URI_PROPERTY, "http://docs.oasis-open.org/wsrf/rlw-2/ImmediateResourceTermination/DestroyRequest");

            MessageFactory mf = MessageFactory.newInstance(SOAPConstants.DEFAULT_SOAP_PROTOCOL);
            SOAPMessage requestMessage = mf.createMessage();

            SOAPHeader header = requestMessage.getSOAPHeader();
            SOAPHeaderElement serviceInvocationId = header.addHeaderElement(new QName(NAMESPACE, "ServiceInvocationId"));
            serviceInvocationId.setTextContent(ref.invocationId);

            SOAPMessage responseMessage = dispatch.invoke(requestMessage);
            SOAPBody body = responseMessage.getSOAPBody();
            if (body.hasFault()) {
                SOAPFault fault = body.getFault();
                throw new Exception(fault.getFaultString());
            }
        }

        public AnalysisEvent getResourcePropertyStatus(String queryId) throws Exception {
            return getResourceProperty("status", queryId);
        }

        public org.melravan.biomoby.shared.message.MobyMessage getResourcePropertyResult(String queryId) throws Exception {
            return getResourceProperty("result", queryId);
        }

        /**
         * The property name is sent as text "mobyws:" + property + '_' + queryId, e.g. "status"
         * and "q1" give "mobyws:status_q1", and the mobyws prefix is declared on the envelope so
         * that text resolves into NAMESPACE. The result cast to T is unchecked, so a wrapper
         * holding a different type fails only where the caller uses it; an empty property list
         * gives null.
         */
        private <T> T getResourceProperty(String property, String queryId) throws Exception {

            Dispatch<SOAPMessage> dispatch = service.createDispatch(service.getServiceName(), SOAPMessage.class,
                    Service.Mode.MESSAGE, new AddressingFeature());

            SOAPBinding binding = (SOAPBinding) dispatch.getBinding();
            binding.setMTOMEnabled(true);

            dispatch.getRequestContext().put(BindingProvider.SOAPACTION_USE_PROPERTY, true);
            dispatch.getRequestContext().put(BindingProvider.SOAPACTION_URI_PROPERTY, "http://docs.oasis-open.org/wsrf/rpw-2/GetResourceProperty/GetResourcePropertyRequest");

            MessageFactory mf = MessageFactory.newInstance(SOAPConstants.DEFAULT_SOAP_PROTOCOL);
            SOAPMessage requestMessage = mf.createMessage();
            requestMessage.getSOAPPart().getEnvelope().addNamespaceDeclaration("mobyws", NAMESPACE);

            SOAPHeader header = requestMessage.getSOAPHeader();
            SOAPHeaderElement serviceInvocationId = header.addHeaderElement(new QName(NAMESPACE, "ServiceInvocationId"));
            serviceInvocationId.setTextContent(ref.invocationId);

            SOAPBody request = requestMessage.getSOAPBody();
            SOAPBodyElement getResourceProperty = request.addBodyElement(new QName("http://docs.oasis-open.org/wsrf/rp-2", "GetResourceProperty"));
            getResourceProperty.setTextContent("mobyws:" + property + '_' + queryId);

            SOAPMessage responseMessage = dispatch.invoke(requestMessage);
            SOAPBody body = responseMessage.getSOAPBody();
            if (body.hasFault()) {
                SOAPFault fault = body.getFault();
                throw new Exception(fault.getFaultString());
            }

            JAXBContext ctx = MobyMessageContext.getContext();
            Unmarshaller u = ctx.createUnmarshaller();

            // extractContentAsDocument moves the body content into a new document, so the root it
            // yields must map to GetResourcePropertyResponse or the cast throws.
            GetResourcePropertyResponse response = (GetResourcePropertyResponse) u.unmarshal(body.extractContentAsDocument());
            return (T) getResponseObject(response);
        }

        public List<AnalysisEvent> getMultipleResourcePropertiesStatus(List<String> queryIDs) throws Exception {
            return getMultipleResourceProperties("status", queryIDs);
        }

        public List<MobyMessage> getMultipleResourcePropertiesResult(List<String> queryIDs) throws Exception {
            return getMultipleResourceProperties("result", queryIDs);
        }

        /**
         * Asks for one property per query id in a single call, e.g. "result" with ids "a" and "b"
         * requests mobyws:result_a and mobyws:result_b; the request object is marshalled by JAXB
         * straight into the SOAP body.
         */
        private <T> List<T> getMultipleResourceProperties(String property, List<String> queryIDs) throws Exception {

            Dispatch<SOAPMessage> dispatch = service.createDispatch(service.getServiceName(), SOAPMessage.class,
                    Service.Mode.MESSAGE, new AddressingFeature());

            SOAPBinding binding = (SOAPBinding) dispatch.getBinding();
            binding.setMTOMEnabled(true);

            dispatch.getRequestContext().put(BindingProvider.SOAPACTION_USE_PROPERTY, true);
            dispatch.getRequestContext().put(BindingProvider.SOAPACTION_URI_PROPERTY, "http://docs.oasis-open.org/wsrf/rpw-2/GetMultipleResourceProperties/GetMultipleResourcePropertiesRequest");

            MessageFactory mf = MessageFactory.newInstance(SOAPConstants.DEFAULT_SOAP_PROTOCOL);
            SOAPMessage requestMessage = mf.createMessage();
            requestMessage.getSOAPPart().getEnvelope().addNamespaceDeclaration("mobyws", NAMESPACE);

            SOAPHeader header = requestMessage.getSOAPHeader();
            SOAPHeaderElement serviceInvocationId = header.addHeaderElement(new QName(NAMESPACE, "ServiceInvocationId"));
            serviceInvocationId.setTextContent(ref.invocationId);

            SOAPBody request = requestMessage.getSOAPBody();
            GetMultipleResourceProperties getMultipleResourceProperties = new GetMultipleResourceProperties();

            for (String queryId : queryIDs) {
                getMultipleResourceProperties.addProperty(new QName(MobyDispatch.NAMESPACE, property + '_' + queryId, "mobyws"));
            }

            JAXBContext ctx = MobyMessageContext.getContext();
            Marshaller m = ctx.createMarshaller();
            m.marshal(getMultipleResourceProperties, request);

            SOAPMessage responseMessage = dispatch.invoke(requestMessage);
            SOAPBody body = responseMessage.getSOAPBody();
            if (body.hasFault()) {
                SOAPFault fault = body.getFault();
                throw new Exception(fault.getFaultString());
            }

            Unmarshaller u = ctx.createUnmarshaller();
            // Unlike the single-property call, this reads the body's first child directly rather
            // than extracting it into a document.
            GetMultipleResourcePropertiesResponse response = (GetMultipleResourcePropertiesResponse) u.unmarshal(body.getFirstChild());

            List<T> objects = new ArrayList<>();
            List responses = response.getResponses();
            if (responses.isEmpty()) {
                return objects;
            }

            // Only GetResourcePropertyResponse entries are used, and null results are dropped, so
            // the returned list can be shorter than queryIDs and cannot be matched to them by
            // index.
            for (Object object : responses) {
                if (object instanceof GetResourcePropertyResponse) {
                    GetResourcePropertyResponse getResourcePropertyResponse = (GetResourcePropertyResponse) object;
                    T t = (T) getResponseObject(getResourcePropertyResponse);
                    if (t != null) {
                        objects.add(t);
                    }
                }
            }

            return objects;
        }

        /**
         * Sends the expression as the content of a QueryExpressionType tagged with the XPath 1.0
         * dialect, and keeps only the MobyDataElement items of the reply; any other content is
         * silently dropped, so a query that matches nothing else returns an empty list.
         */
        public List<MobyDataElement> queryResourcePropertyResult(String expression) throws Exception {
            Dispatch<SOAPMessage> dispatch = service.createDispatch(service.getServiceName(), SOAPMessage.class,
                    Service.Mode.MESSAGE, new AddressingFeature());

            dispatch.getRequestContext().put(BindingProvider.SOAPACTION_USE_PROPERTY, true);
            dispatch.getRequestContext().put(BindingProvider.SOAPACTION_URI_PROPERTY, "http://docs.oasis-open.org/wsrf/rpw-2/QueryResourceProperties/QueryResourcePropertiesRequest");

            MessageFactory mf = MessageFactory.newInstance(SOAPConstants.DEFAULT_SOAP_PROTOCOL);
            SOAPMessage requestMessage = mf.createMessage();
            requestMessage.getSOAPPart().getEnvelope().addNamespaceDeclaration("mobyws", NAMESPACE);

            SOAPHeader header = requestMessage.getSOAPHeader();
            SOAPHeaderElement serviceInvocationId = header.addHeaderElement(new QName(NAMESPACE, "ServiceInvocationId"));
            serviceInvocationId.setTextContent(ref.invocationId);

            SOAPBody request = requestMessage.getSOAPBody();
            QueryExpressionType eType = new QueryExpressionType();
            eType.setDialect(QUERY_EXPRESSION_DIALECT);
            eType.addContent(expression);

            QueryResourceProperties queryResourceProperties = new QueryResourceProperties();
            queryResourceProperties.setQueryExpression(eType);

            JAXBContext ctx = MobyMessageContext.getContext();
            Marshaller m = ctx.createMarshaller();
            m.marshal(queryResourceProperties, request);

            SOAPMessage responseMessage = dispatch.invoke(requestMessage);

            SOAPBody body = responseMessage.getSOAPBody();
            if (body.hasFault()) {
                SOAPFault fault = body.getFault();
                throw new Exception(fault.getFaultString());
            }

            Unmarshaller u = ctx.createUnmarshaller();
            QueryResourcePropertiesResponse response = (QueryResourcePropertiesResponse) u.unmarshal(body.extractContentAsDocument());

            List<MobyDataElement> elements = new ArrayList<>();

            List list = response.getContent();
            if (!list.isEmpty()) {
                for (Object object : list) {
                    if (object instanceof MobyDataElement) {
                        elements.add((MobyDataElement) object);
                    }
                }
            }

            return elements;
        }

        /**
         * Only the first property of the response is read; it must be a DOM Element, which is
         * unmarshalled with PropertyResponseWrapper as the declared type and unwrapped to its
         * response object. Any other kind of entry throws an exception naming its class.
         */
        private Object getResponseObject(GetResourcePropertyResponse response) throws Exception {
            List properties = response.getProperties();
            if (properties.isEmpty()) {
                return null;
            }

            Object object = properties.get(0);
            if (object instanceof Element) {
                Element element = (Element) object;

                Unmarshaller u = MobyMessageContext.getContext().createUnmarshaller();
                JAXBElement<PropertyResponseWrapper> wrapper = u.unmarshal(element, PropertyResponseWrapper.class);

                return wrapper.getValue().getResponseObject();
            } else {
                throw new Exception("Unknown element: " + object.getClass().getSimpleName());
            }
        }
    }
}

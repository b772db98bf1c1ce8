package org.melravan.biomoby;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.melravan.biomoby.shared.message.MobyMessage;
import org.melravan.biomoby.shared.message.MobySimple;
import org.melravan.biomoby.shared.wsrf.PropertyResponseWrapper;
import org.melravan.biomoby.shared.wsrf.SubmitResponseWrapper;
import org.melravan.lsae.AnalysisEvent;
import org.melravan.wsrf.bf2.BaseFaultType;
import org.melravan.wsrf.rp2.GetMultipleResourceProperties;
import org.melravan.wsrf.rp2.GetMultipleResourcePropertiesResponse;
import org.melravan.wsrf.rp2.GetResourcePropertyResponse;
import org.melravan.wsrf.rp2.InvalidQueryExpressionFaultType;
import org.melravan.wsrf.rp2.QueryEvaluationErrorFaultType;
import org.melravan.wsrf.rp2.QueryResourceProperties;
import org.melravan.wsrf.rp2.QueryResourcePropertiesResponse;
import org.melravan.wsrf.rp2.UnknownQueryExpressionDialectFaultType;

/**
 * The one JAXB context for every payload of the client and the service side: messages, submit
 * replies, resource properties, the rp-2 requests and responses and the WSRF fault types.
 */
public class MobyMessageContext {

  /**
   * Read and set only inside the synchronized getContext, so the class lock guards it.
   */
  private static JAXBContext context;

  /**
   * Built on first use. BaseFaultType brings the four fault types it names; the other rp-2 fault
   * types are named here.
   */
  public static synchronized JAXBContext getContext() throws JAXBException {
    // A class that is not listed here and not reachable from these is unknown to the context. Lax
    // elements of such a class stay DOM elements.
    if (context == null) {
      context = JAXBContext.newInstance(MobyMessage.class, MobySimple.class, AnalysisEvent.class,
              SubmitResponseWrapper.class, PropertyResponseWrapper.class,
              GetResourcePropertyResponse.class, GetMultipleResourceProperties.class,
              GetMultipleResourcePropertiesResponse.class, QueryResourceProperties.class,
              QueryResourcePropertiesResponse.class, BaseFaultType.class,
              InvalidQueryExpressionFaultType.class, QueryEvaluationErrorFaultType.class,
              UnknownQueryExpressionDialectFaultType.class);
    }
    return context;
  }

  /**
   * The object's XML as a String.
   */
  public static String marshall(Object object) throws JAXBException {
    // A new Marshaller on each call, because a JAXB Marshaller is not thread-safe while the shared
    // context is.
    StringWriter writer = new StringWriter();
    getContext().createMarshaller().marshal(object, writer);
    return writer.toString();
  }
}

package org.melravan.biomoby.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.util.List;

import javax.xml.datatype.DatatypeFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;
import org.melravan.biomoby.shared.datatypes.MobyBinary;
import org.melravan.biomoby.shared.datatypes.MobyBoolean;
import org.melravan.biomoby.shared.datatypes.MobyDateTime;
import org.melravan.biomoby.shared.datatypes.MobyFloat;
import org.melravan.biomoby.shared.datatypes.MobyInteger;
import org.melravan.biomoby.shared.datatypes.MobyString;
import org.melravan.biomoby.shared.message.MobyDataElement;
import org.melravan.biomoby.shared.message.MobyMessage;
import org.melravan.biomoby.shared.message.MobySimple;
import org.melravan.biomoby.shared.registry.Service;
import org.melravan.biomoby.shared.registry.Service.CATEGORY;
import org.melravan.biomoby.standin.MobyServiceStandIn;
import org.melravan.lsae.AnalysisEvent;

import com.sun.net.httpserver.HttpServer;

public class MobyDispatchTest {
  private static HttpServer server;

  @BeforeAll
  public static void start() throws Exception {
    // Port 0 lets the system pick a free port; the null credential means no login is needed,
    // unlike the guarded server below.
    server = MobyServiceStandIn.start(0, null);
  }

  @AfterAll
  public static void stop() {
    // A delay of 0 stops the server without waiting for open exchanges to finish.
    server.stop(0);
  }

  /**
   * Every test uses the same registry name and authority and changes only the server and the
   * category.
   */
  static Service entry(HttpServer server, CATEGORY category) {
    Service service = new Service("reverse", "moby.example.org");
    service.setUrl(MobyServiceStandIn.url(server));
    service.setCategory(category);
    return service;
  }

  private static MobyMessage request() throws Exception {
    MobyMessage message = new MobyMessage();
    // q1 holds one article of each built-in datatype, in the order the index assertions below rely
    // on: 0 String, 1 Integer, 2 Float, 3 Boolean, 4 Binary, 5 DateTime.
    message.addData("q1", new MobySimple(new MobyString("ACGT"), "sequence"),
        new MobySimple(new MobyInteger(BigInteger.TEN), "count"), new MobySimple(new MobyFloat(0.5), "ratio"),
        new MobySimple(new MobyBoolean(true), "flag"), new MobySimple(new MobyBinary(new byte[] {1, 2, 3}), "bytes"),
        new MobySimple(new MobyDateTime(DatatypeFactory.newInstance().newXMLGregorianCalendar("2026-12-12T10:00:00Z")), "when"));
    message.addData("q2", new MobySimple(new MobyString("hello"), "sequence"));
    // q3 has no articles, so the reply reports it as a service-notes exception instead of
    // returning it as data.
    message.addData("q3");
    return message;
  }

  /**
   * Casts without a check, so it assumes the article at that index is a Simple.
   */
  private static Object value(List<MobyDataElement> elements, int index) {
    return ((MobySimple) elements.get(index)).getMobyObject();
  }

  @ParameterizedTest
  @EnumSource(names = {"doc_literal", "moby"})
  public void invokeReturnsTheServiceWork(CATEGORY category) throws Exception {
    MobyMessage reply = new MobyDispatch(entry(server, category)).invoke(request());

    // Two queries rather than three, because q3 appears only in the notes checked at the end.
    assertEquals(2, reply.getData().size());
    List<MobyDataElement> q1 = reply.getData().get(0).getElements();
    assertEquals("q1", reply.getData().get(0).getQueryId());
    // The String is reversed, ACGT to TGCA, while the articles after it come back unchanged with
    // their article names.
    assertEquals("TGCA", ((MobyString) value(q1, 0)).getValue());
    assertEquals("sequence", q1.get(0).getArticleName());
    assertEquals(BigInteger.TEN, ((MobyInteger) value(q1, 1)).getValue());
    assertEquals(0.5, ((MobyFloat) value(q1, 2)).getValue());
    assertEquals(true, ((MobyBoolean) value(q1, 3)).getValue());
    assertArrayEquals(new byte[] {1, 2, 3}, ((MobyBinary) value(q1, 4)).getValue());
    assertEquals("2026-12-12T10:00:00Z", ((MobyDateTime) value(q1, 5)).getValue().toXMLFormat());
    // Reversal of the second query: hello becomes olleh.
    assertEquals("olleh", ((MobyString) value(reply.getData().get(1).getElements(), 0)).getValue());
    assertEquals("q3", reply.getServiceNotes().getExceptions().get(0).getQueryId());
  }

  @ParameterizedTest
  @EnumSource(names = {"doc_literal_async", "moby_async"})
  @Timeout(30)
  public void invokeAsyncRunsAJob(CATEGORY category) throws Exception {
    // Returns a job handle as soon as the job is submitted; the results are read later from its
    // resource properties.
    MobyDispatch.MobyWSRFResource job = new MobyDispatch(entry(server, category)).invokeAsync(request());
    assertEquals(MobyServiceStandIn.url(server), job.ref.url);
    assertTrue(job.ref.invocationId.length() > 0);

    for (String queryId : List.of("q1", "q2")) {
      // Polls every 10 ms until completed; the 30-second timeout ends the test if a job never
      // reaches that state.
      while (job.getResourcePropertyStatus(queryId).getNewState() != AnalysisEvent.STATE.completed) {
        Thread.sleep(10);
      }
    }
    MobyMessage q2 = job.getResourcePropertyResult("q2");
    assertEquals("olleh", ((MobyString) value(q2.getData().get(0).getElements(), 0)).getValue());
    // Several statuses come back in the order of the ids asked for, here q1 then q2.
    assertEquals(List.of(AnalysisEvent.STATE.completed, AnalysisEvent.STATE.completed),
        job.getMultipleResourcePropertiesStatus(List.of("q1", "q2")).stream().map(AnalysisEvent::getNewState).toList());
    List<MobyMessage> results = job.getMultipleResourcePropertiesResult(List.of("q1", "q2"));
    assertEquals("TGCA", ((MobyString) value(results.get(0).getData().get(0).getElements(), 0)).getValue());
    assertEquals("q2", results.get(1).getData().get(0).getQueryId());

    // The XPath selects every Simple inside result_q1; the six found are q1's six articles, with
    // the reversed String first.
    List<MobyDataElement> simples = job.queryResourcePropertyResult("//mobyws:result_q1//*[local-name()='Simple']");
    assertEquals(6, simples.size());
    assertEquals("TGCA", ((MobyString) value(simples, 0)).getValue());

    job.destroy();
    // After destroy the resource no longer exists, and the fault's message names the job's
    // invocation id.
    Exception fault = assertThrows(Exception.class, () -> job.getResourcePropertyStatus("q1"));
    assertTrue(fault.getMessage().contains(job.ref.invocationId), fault.getMessage());
  }

  @Test
  public void categoriesOutsideTheCallAreRefused() throws Exception {
    // The synchronous invoke accepts only doc_literal and moby, so each of these other categories
    // must fail.
    for (CATEGORY category : List.of(CATEGORY.soap, CATEGORY.cgi, CATEGORY.wsdl, CATEGORY.post)) {
      assertThrows(Exception.class, () -> new MobyDispatch(entry(server, category)).invoke(request()));
    }
    // invokeAsync in turn refuses the synchronous categories.
    for (CATEGORY category : List.of(CATEGORY.doc_literal, CATEGORY.moby)) {
      assertThrows(Exception.class, () -> new MobyDispatch(entry(server, category)).invokeAsync(request()));
    }
  }

  @Test
  public void credentialsAreSent() throws Exception {
    HttpServer guarded = MobyServiceStandIn.start(0, "reader:secret");
    try {
      MobyMessage reply = new MobyDispatch(entry(guarded, CATEGORY.doc_literal), "reader", "secret").invoke(request());
      assertEquals("olleh", ((MobyString) value(reply.getData().get(1).getElements(), 0)).getValue());
      // The same call without credentials must fail.
      assertThrows(Exception.class, () -> new MobyDispatch(entry(guarded, CATEGORY.doc_literal)).invoke(request()));
    } finally {
      // Stopped in finally, so the port is released even when an assertion fails.
      guarded.stop(0);
    }
  }
}

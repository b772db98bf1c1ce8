/*
 * Builds a request of two String queries, sends it to the service named on the command line and
 * prints every article of the reply. A synchronous category gets its reply from one invoke call.
 * An async category submits a job and polls each query's status until it leaves running. It then
 * reads each query's result and destroys the job.
 */
package org.melravan.biomoby.example;

import java.util.List;

import org.melravan.biomoby.client.MobyDispatch;
import org.melravan.biomoby.shared.datatypes.MobyString;
import org.melravan.biomoby.shared.message.MobyDataElement;
import org.melravan.biomoby.shared.message.MobyMessage;
import org.melravan.biomoby.shared.message.MobySimple;
import org.melravan.biomoby.shared.registry.Service;
import org.melravan.lsae.AnalysisEvent;

/**
 * Calls one Moby service with a message of two String queries and prints what comes back.
 * Arguments: the service URL and its category (moby, doc-literal, moby-async or doc-literal-async).
 */
public class MobyExample {

  public static void main(String[] args) throws Exception {
    Service service = new Service("reverse", "moby.example.org");
    service.setUrl(args[0]);
    // The category argument uses hyphens but the enum constants use underscores, so "moby-async"
    // becomes moby_async; a name with no matching constant makes valueOf throw
    // IllegalArgumentException.
    service.setCategory(Service.CATEGORY.valueOf(args[1].replace('-', '_')));

    MobyMessage message = new MobyMessage();
    message.addData("q1", new MobySimple(new MobyString("ACGT"), "sequence"));
    message.addData("q2", new MobySimple(new MobyString("hello"), "sequence"));

    MobyDispatch dispatch = new MobyDispatch(service);
    // Only the suffix of the raw argument decides between the synchronous and async paths; the
    // synchronous path prints and returns before any job code.
    if (!args[1].endsWith("-async")) {
      print(dispatch.invoke(message));
      return;
    }
    MobyDispatch.MobyWSRFResource job = dispatch.invokeAsync(message);
    List<String> queryIds = List.of("q1", "q2");
    for (String queryId : queryIds) {
      AnalysisEvent.STATE state;
      // The loop waits only while the state is running; any other state ends the wait and is
      // printed, including created or a terminated one.
      while ((state = job.getResourcePropertyStatus(queryId).getNewState()) == AnalysisEvent.STATE.running) {
        Thread.sleep(100);
      }
      System.out.println(queryId + " status: " + state);
    }
    for (String queryId : queryIds) {
      print(job.getResourcePropertyResult(queryId));
    }
    // Destroyed only after both results are read, because the results are resource properties of
    // this job.
    job.destroy();
  }

  private static void print(MobyMessage reply) {
    for (MobyMessage.MobyData query : reply.getData()) {
      for (MobyDataElement element : query.getElements()) {
        // The cast assumes every returned article is a MobySimple holding a MobyString; any other
        // kind throws ClassCastException.
        MobyString string = ((MobySimple) element).getObject();
        System.out.println(query.getQueryId() + " " + element.getArticleName() + ": " + string.getValue());
      }
    }
  }
}

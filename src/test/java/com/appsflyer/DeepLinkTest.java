/*
 * Runs lookUpDeepLink end to end against local stub files. The test object registers itself as the
 * static listener, records the callback and waits on a latch for the background thread. JUnit
 * creates a new instance for each test method, so the latch and the fields start empty every time.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DeepLinkTest implements AppsFlyerLib.AttributionListener {

  /**
   * A count of one means the first callback, success or failure, releases lookUp.
   */
  private final CountDownLatch done = new CountDownLatch(1);
  private Map<String, String> attributions;
  private String failure;

  public void onAttributionSuccess(Map<String, String> attributions) {
    this.attributions = attributions;
    done.countDown();
  }

  public void onAttributionFailure(String message) {
    failure = message;
    done.countDown();
  }

  private void lookUp(String url, Map<String, String> params) throws Exception {
    AppsFlyerLib.attributionListener = this;
    new AppsFlyerLib().lookUpDeepLink(null, url, params);
    // The result of await is ignored, so a timeout falls through to the assertions with the fields
    // still null.
    done.await(10, TimeUnit.SECONDS);
  }

  @Test
  public void foundLinkMergesAnswerIntoParams() throws Exception {
    // The stub answer is expected to replace campaign and add media_source, while own, absent from
    // the answer, keeps its value.
    lookUp("file:stubs/deeplink.properties", new HashMap<>(Map.of("campaign", "old", "own", "kept")));
    assertEquals(Map.of("campaign", "spring", "media_source", "email", "own", "kept"), attributions);
  }

  @Test
  public void failedLookupTellsListener() throws Exception {
    lookUp("file:stubs/missing.properties", new HashMap<>());
    // The test checks only that a failure message arrived, not its wording.
    assertNotNull(failure);
  }
}

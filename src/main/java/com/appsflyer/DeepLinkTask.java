/*
 * Fetches the address as Java properties text on a thread of its own and reports one outcome to
 * its ResultListener: either the parsed key-value pairs or the error text.
 */
package com.appsflyer;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Properties;

/**
 * Looks up a deep link's attribution at an address, on a thread of its own.
 */
final class DeepLinkTask extends Thread {

  interface ResultListener {
    void onSuccess(Map<String, String> map);

    void onError(String message);
  }

  DeepLinkTask(String url, ResultListener listener) {
    this.url = url;
    this.listener = listener;
  }

  @Override
  public final void run() {
    Properties answer = new Properties();
    // Any scheme that URL opens works, such as file: in the tests. A bad address, a failed open or
    // malformed content all end in onError.
    try (InputStream in = new URL(url).openStream()) {
      answer.load(in);
    } catch (Exception e) {
      listener.onError(e.toString());
      return;
    }
    // The cast is unchecked; load fills the Properties with string keys and values only.
    listener.onSuccess((Map) answer);
  }

  private final String url;

  private final ResultListener listener;
}

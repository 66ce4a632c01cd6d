/*
 * Starts deep-link lookups on a background DeepLinkTask and stores attribution data in
 * preferences. One static listener, shared by every instance, receives the success reports.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AppsFlyerLib {

  public interface AttributionListener {
    void onAttributionSuccess(Map<String, String> attributions);

    void onAttributionFailure(String message);
  }

  /**
   * Static and unsynchronized, so one assignment serves all lookups; while it is null,
   * notifyAttributionSuccess does nothing.
   */
  public static AttributionListener attributionListener;

  /**
   * Starts the lookup of the deep link at url and returns at once.
   */
  public void lookUpDeepLink(Context context, String url, Map<String, String> params) {
    // The context is held only weakly, so a pending lookup does not keep it alive; start runs the
    // fetch on a new thread.
    new DeepLinkTask(url, new DeepLinkResultHandler(this, params, new WeakReference(context))).start();
  }

  static void saveToPreferences(Context context, String key, String value) {
    // A repeated key overwrites the earlier value; apply commits asynchronously.
    context.getSharedPreferences("attribution-data", Context.MODE_PRIVATE)
        .edit().putString(key, value).apply();
  }

  static void notifyAttributionSuccess(Map params) {
    if (attributionListener != null) {
      attributionListener.onAttributionSuccess(params);
    }
  }
}

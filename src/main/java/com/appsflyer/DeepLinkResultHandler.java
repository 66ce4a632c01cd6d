/*
 * Handles the result of a deep-link task. On success it merges the returned pairs into the shared
 * params map, saves the map as JSON under "deeplinkAttribution" and reports it through
 * AppsFlyerLib. On error it saves the map and forwards the message, but only when a listener is
 * registered.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class DeepLinkResultHandler implements DeepLinkTask.ResultListener {

  DeepLinkResultHandler(AppsFlyerLib owner, Map map, WeakReference reference) {
    lib = owner;
    params = map;
    contextRef = reference;
  }

  @Override
  public final void onSuccess(Map<String, String> map) {
    // Returned values overwrite existing params entries that have the same key.
    for (String key : map.keySet()) {
        params.put(key, map.get(key));
    }
    storeDeepLinkAttribution(params);
    AppsFlyerLib.notifyAttributionSuccess(params);
  }

  @Override
  public final void onError(String message) {
    // With no listener registered, an error neither saves nor reports anything.
    if (AppsFlyerLib.attributionListener != null) {
      storeDeepLinkAttribution(params);
      AppsFlyerLib.attributionListener.onAttributionFailure(message);
    }
  }
  
  // Saves the attribution data as JSON, only while the context is still alive.
  private void storeDeepLinkAttribution(Map<String, String> attributions){
    if (contextRef.get() != null){
      AppsFlyerLib.saveToPreferences((Context) contextRef.get(), "deeplinkAttribution",
          new JSONObject(attributions).toString());
    }
  }

  private AppsFlyerLib lib;

  private Map params;

  /**
   * Held weakly, so the context can still be collected; saving is skipped once it has been.
   */
  private WeakReference contextRef;
}

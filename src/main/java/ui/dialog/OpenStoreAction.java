/*
 * A no-argument callback that opens a store page through IntentHelper and returns Unit, so it can
 * act as a dialog's confirm action.
 */
package ui.dialog;

import android.content.Context;

import app.ui.IntentHelper;

import functions.Initializer;

import lambdas.LazyBase;

import kotlin.Unit;

public final class OpenStoreAction extends LazyBase implements Initializer {

  public final Context context;
  public final String storeUrl;

  public OpenStoreAction(Context context, String storeUrl) {
    super(0);
    this.context = context;
    this.storeUrl = storeUrl;
  }

  @Override
  public final Object invoke() {
    var __url = storeUrl;

    // Without an explicit URL, open the app's store page.
    if (__url == null) {
      // Only null triggers this fixed fallback; an empty string is passed through unchanged.
      __url = "https://play.google.com/store/apps/details?id=com.downloader.snaptik.nologo.nowatermark";
    }
    
    IntentHelper.openUrl(context, __url);
    // Returns Unit because the action produces no result.
    return Unit.INSTANCE;
  }
}

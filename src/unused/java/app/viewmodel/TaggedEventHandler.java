/*
 * Implements several callback interfaces in one class, with kind and payload deciding what each
 * callback does. Each callback casts payload to the type it needs. Overlay events treat it as an
 * OverlayController, copying the event URL and turning event codes into tracking calls, a reset or
 * a failure report. onEvent acts only for kinds 4 and 5, and onResult treats the payload as a Host
 * that supplies a Presenter's inputs.
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.s0_2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ads.Flags;
import app.ads.RequestOptions;
import app.events.OverlayEventListener;
import app.overlay.OverlayController;
import app.presenter.Presenter;
import app.signals.Action;
import app.signals.AdInfo;
import app.signals.Holder;
import app.signals.Host;
import app.signals.InfoReceiver;
import app.signals.Keys;
import app.signals.LmdOverlayEvent;
import app.signals.OverlayEvent;
import app.signals.ResultCallback;
import app.signals.SignalBundle;
import app.signals.ValueListener;
import app.signals.ValueSink;
import app.signals.Wrappers;

public final class TaggedEventHandler implements OverlayEventListener, ResultCallback, ValueListener, ValueSink
{
   /**
    * Read only by onEvent, which acts for 4 and 5; the fixed constructors set 0, 6 and 7, which
    * onEvent ignores.
    */
   public final int kind;
   public final Object payload;

   public TaggedEventHandler() {
      this.kind = 0;
      // handleOverlayEvent and onResult cast payload, so with this list they throw
      // ClassCastException; onEvent does nothing for kind 0.
      this.payload = new ArrayList();
   }

   @Override
   public final void handleOverlayEvent(@NotNull OverlayEvent event) {
      OverlayController controller = (OverlayController)payload;
      LmdOverlayEvent lmdOp = (LmdOverlayEvent)event;
      if (!TextUtils.isEmpty(lmdOp.url)) {
         // The URL is copied only when it is non-empty and the stored overlayUrlFlag value is
         // false.
         if (!(Boolean)Flags.instance.store.getValue(Keys.overlayUrlFlag)) {
            controller.url = lmdOp.url;
         }
      }

      // Codes not listed leave the controller unchanged apart from the URL copy above.
      switch (lmdOp.code) {
         case 8152:
            controller.track("onLMDOverlayOpened");
            break;

         case 8153:
            controller.track("onLMDOverlayClicked");
            break;

         case 8155:
            controller.track("onLMDOverlayClose");
            break;

         // Clears URL, title and visibility, which also undoes a URL copied from this same event
         // above.
         case 8157:
            controller.url = null;
            controller.title = null;
            controller.visible = false;
            break;

         // All three failure codes share one report, with the code as text; for example 8161 gives
         // the attribute error = "8161".
         case 8160:
         case 8161:
         case 8162:
            Map attributes = new HashMap();
            attributes.put("error", String.valueOf(lmdOp.code));
            controller.report("onLMDOverlayFailedToOpen", attributes);
      }
   }

   @Override
   public final void onEvent(Object value) {
      switch (this.kind) {
         case 4:
            RequestOptions options = (RequestOptions)payload;
            s0_2.i(((SignalBundle) value).result, new Action(options, 6));
            break;

         case 5:
            AdInfo info = (AdInfo)payload;
            ((InfoReceiver) value).accept(Wrappers.wrap(info));
            break;
      }
   }

   /**
    * The payload must match the type that the invoked callback casts it to.
    */
   public TaggedEventHandler(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * requireNonNull throws NullPointerException for a null field, while the Holder constructor
    * accepts null.
    */
   public TaggedEventHandler(@NotNull Field field) {
      super();
      this.kind = 7;
      Objects.requireNonNull(field);
      this.payload = field;
   }

   public TaggedEventHandler(@Nullable Holder payload) {
      super();
      this.kind = 6;
      this.payload = payload;
   }

   /**
    * Errors are dropped without reporting or any state change.
    */
   @Override
   public final void onError(@NotNull Throwable ignored) {
   }

   @Override
   public final void onResult(Object result) {
      // Needs a Host payload and a String result; builds the Presenter from the host's context,
      // its options' requestId and that string, then runs it at once.
      new Presenter(((Host)payload).getContext(), ((Host)payload).getOptions().requestId, (String)result).run();
   }
}

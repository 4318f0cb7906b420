/*
 * Merges stored extra values into a target whose kind depends on type. With type 0, a Bundle of
 * extras is copied into a target Bundle. With any other type, every key of a stored JSONObject is
 * copied into the target's "content_info" child object. applyTo casts without checking, so the
 * caller must pass a target of the matching class.
 */
package app.signals;

import android.os.Bundle;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import util.JsonObjects;
import util.Logs;

public final class ExtrasMerger implements ValueWriter {
    public final Object object;
    public final int type;

    public ExtrasMerger(Object object, int type) {
        this.type = type;
        this.object = object;
    }

    @Override
    public final void applyTo(Object target) {
        switch (this.type) {
            case 0: {
                Bundle source = (Bundle) target;
                Bundle extras = (Bundle) this.object;
                // A null extras bundle leaves the target unchanged.
                if (extras != null) {
                    source.putAll(extras);
                }
                return;
            }
            default: {
                JSONObject json = (JSONObject) target;
                try {
                    JSONObject obj = JsonObjects.child(json, "content_info");
                    JSONObject extra = (JSONObject) this.object;
                    Iterator<String> it = extra.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        obj.put(key, extra.get(key));
                    }
                } catch (JSONException e) {
                    Logs.log("Failed putting app indexing json.");
                }
                return;
            }
        }
    }
}

/*
 * Contract over an array of permission names. a puts the names into a request-permissions Intent.
 * b answers without launching when the array is empty or every name passes its check. c turns the
 * returned name and grant arrays back into a map from name to boolean.
 */
package d;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.signals.yx0;

import sf.g_2;

import tf.f_2;
import tf.h_2;
import tf.o_2;
import tf.r_2;

public final class b_2 extends a_2 {
    @Override
    public final Intent a(Context context, Object obj) {
        String[] strArr = (String[]) obj;
        yx0.m(context, "context");
        yx0.m(strArr, "input");
        Intent intentPutExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", strArr);
        yx0.l(intentPutExtra, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return intentPutExtra;
    }

    @Override
    public final Object c(int i, Intent intent) {
        // o_2.C is returned unless the result code is -1 with a non-null Intent that carries both
        // arrays.
        Map map = o_2.C;
        if (i == -1 && intent != null) {
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (!(intArrayExtra == null || stringArrayExtra == null)) {
                ArrayList arrayList = new ArrayList(intArrayExtra.length);
                // Each grant result equal to 0 becomes true, and any other value becomes false.
                for (int i2 : intArrayExtra) {
                    arrayList.add(Boolean.valueOf(i2 == 0));
                }
                List listList = f_2.v(stringArrayExtra);
                Iterator it = arrayList.iterator();
                ArrayList arrayList2 = new ArrayList(Math.min(h_2.k(listList, 10), h_2.k(arrayList, 10)));
                Iterator it2 = listList.iterator();
                // Names and results are paired by position and pairing stops at the shorter list;
                // 3 names with 2 results give 2 pairs, and the third name is dropped.
                while (it2.hasNext() && it.hasNext()) {
                    arrayList2.add(new g_2(it2.next(), it.next()));
                }
                return r_2.w(arrayList2);
            }
        }
        return map;
    }

    @Override
    public final a_2.a_3 b(Context context, Object obj) {
        String[] strArr = (String[]) obj;
        yx0.m(context, "context");
        yx0.m(strArr, "input");
        // An empty request returns at once with o_2.C wrapped.
        if (strArr.length == 0) {
            return new a_2.a_3(o_2.C);
        }
        boolean allGranted = true;
        // Stops at the first name whose b0.a_2.a check is non-zero; one such name makes b return
        // null.
        for (String str : strArr) {
            if (b0.a_2.a(context, str) != 0) {
                allGranted = false;
                break;
            }
        }
        if (!allGranted) {
            return null;
        }
        int capacity = c5.a_2.l(strArr.length);
        // Capacity comes from the array length, with a floor of 16.
        Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (String str2 : strArr) {
            // Duplicate names collapse into one key, each mapped to true.
            linkedHashMap.put(str2, Boolean.TRUE);
        }
        return new a_2.a_3(linkedHashMap);
    }
}

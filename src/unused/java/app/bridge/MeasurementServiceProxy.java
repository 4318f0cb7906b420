/*
 * Client side of a Binder interface named by the descriptor given to BinderProxy. Each method
 * fills a parcel from obtainParcel with its arguments in a fixed order and sends it under a
 * numeric transaction code. Strings and longs are written directly, booleans as the int 1 or 0,
 * and records through ParcelHelper.writeParcelable. Methods that return something use
 * transactWithReply, then decode the reply and recycle it; void methods use transactOneWay and
 * read nothing back. Each call's code and argument order must match what the remote side expects,
 * or it reads the wrong fields.
 */
package app.bridge;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import internal.BinderProxy;
import internal.ParcelHelper;

public final class MeasurementServiceProxy extends BinderProxy implements MeasurementService {
    @Override // bridge.MeasurementService
    public final List getUserProperties(String first, String second, boolean flag, ConditionalUserPropertyRecord conditionalUserPropertyRecord) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(first);
        obtainParcel.writeString(second);
        ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
        obtainParcel.writeInt(flag ? 1 : 0);
        ParcelHelper.writeParcelable(obtainParcel, conditionalUserPropertyRecord);
        Parcel transactWithReply = transactWithReply(14, obtainParcel);
        // createTypedArrayList gives null if the remote side wrote a null list, so callers can
        // receive null.
        ArrayList createTypedArrayList = transactWithReply.createTypedArrayList(EventRecord.CREATOR);
        // The reply is recycled only after the list has been decoded out of it.
        transactWithReply.recycle();
        return createTypedArrayList;
    }

    @Override // bridge.MeasurementService
    public final List queryUserProperties(String first, String second, String third, boolean flag) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(null);
        obtainParcel.writeString(second);
        obtainParcel.writeString(third);
        ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
        obtainParcel.writeInt(flag ? 1 : 0);
        Parcel transactWithReply = transactWithReply(15, obtainParcel);
        ArrayList createTypedArrayList = transactWithReply.createTypedArrayList(EventRecord.CREATOR);
        transactWithReply.recycle();
        return createTypedArrayList;
    }

    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override // bridge.MeasurementService
    public final void setConditionalUserProperty(UserPropertyRecord userPropertyRecord, ConditionalUserPropertyRecord conditionalUserPropertyRecord) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, userPropertyRecord);
        ParcelHelper.writeParcelable(obtainParcel, conditionalUserPropertyRecord);
        transactOneWay(12, obtainParcel);
    }

    @Override // bridge.MeasurementService
    public final void resetData(ConditionalUserPropertyRecord conditionalUserPropertyRecord) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, conditionalUserPropertyRecord);
        transactOneWay(6, obtainParcel);
    }

    @Override // bridge.MeasurementService
    public final void onBackground(ConditionalUserPropertyRecord conditionalUserPropertyRecord) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, conditionalUserPropertyRecord);
        transactOneWay(18, obtainParcel);
    }

    @Override // bridge.MeasurementService
    public final void startSession(ConditionalUserPropertyRecord conditionalUserPropertyRecord) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, conditionalUserPropertyRecord);
        transactOneWay(4, obtainParcel);
    }

    @Override // bridge.MeasurementService
    public final String getAppInstanceId(ConditionalUserPropertyRecord conditionalUserPropertyRecord) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, conditionalUserPropertyRecord);
        Parcel transactWithReply = transactWithReply(11, obtainParcel);
        String readString = transactWithReply.readString();
        transactWithReply.recycle();
        return readString;
    }

    @Override // bridge.MeasurementService
    public final void unregisterApp(ConditionalUserPropertyRecord conditionalUserPropertyRecord) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, conditionalUserPropertyRecord);
        transactOneWay(20, obtainParcel);
    }

    @Override // bridge.MeasurementService
    public final byte[] runBatch(ActionRecord actionRecord, String first) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, actionRecord);
        obtainParcel.writeString(first);
        Parcel transactWithReply = transactWithReply(9, obtainParcel);
        byte[] createByteArray = transactWithReply.createByteArray();
        transactWithReply.recycle();
        return createByteArray;
    }

    @Override // bridge.MeasurementService
    public final void logEventBundle(Bundle bundle, ConditionalUserPropertyRecord conditionalUserPropertyRecord) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, bundle);
        ParcelHelper.writeParcelable(obtainParcel, conditionalUserPropertyRecord);
        transactOneWay(19, obtainParcel);
    }

    @Override // bridge.MeasurementService
    public final void logEvent(ActionRecord actionRecord, ConditionalUserPropertyRecord conditionalUserPropertyRecord) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, actionRecord);
        ParcelHelper.writeParcelable(obtainParcel, conditionalUserPropertyRecord);
        transactOneWay(1, obtainParcel);
    }

    @Override // bridge.MeasurementService
    public final void setUserProperty(EventRecord eventRecord, ConditionalUserPropertyRecord conditionalUserPropertyRecord) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, eventRecord);
        ParcelHelper.writeParcelable(obtainParcel, conditionalUserPropertyRecord);
        transactOneWay(2, obtainParcel);
    }

    @Override // bridge.MeasurementService
    public final List queryConditionalUserProperties(String first, String second, String third) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(null);
        obtainParcel.writeString(second);
        obtainParcel.writeString(third);
        Parcel transactWithReply = transactWithReply(17, obtainParcel);
        ArrayList createTypedArrayList = transactWithReply.createTypedArrayList(UserPropertyRecord.CREATOR);
        transactWithReply.recycle();
        return createTypedArrayList;
    }

    @Override // bridge.MeasurementService
    public final void recordTimeOut(long time, String first, String second, String third) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeLong(time);
        obtainParcel.writeString(first);
        obtainParcel.writeString(second);
        obtainParcel.writeString(third);
        transactOneWay(10, obtainParcel);
    }

    @Override // bridge.MeasurementService
    public final List getConditionalUserProperties(String first, String second, ConditionalUserPropertyRecord conditionalUserPropertyRecord) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(first);
        obtainParcel.writeString(second);
        ParcelHelper.writeParcelable(obtainParcel, conditionalUserPropertyRecord);
        Parcel transactWithReply = transactWithReply(16, obtainParcel);
        ArrayList createTypedArrayList = transactWithReply.createTypedArrayList(UserPropertyRecord.CREATOR);
        transactWithReply.recycle();
        return createTypedArrayList;
    }
}

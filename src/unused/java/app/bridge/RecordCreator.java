/*
 * Decodes a ConditionalUserPropertyRecord from a parcel made of tagged fields. readHeader gives
 * the end position of the object. The loop then reads one field header at a time, uses its low 16
 * bits as the field id, and hands the full header to a typed ParcelUtils reader. Unknown ids,
 * including 1, 17 and 20, which have no case, are skipped. Any field that is not present keeps the
 * default set before the loop.
 */
package app.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import parceling.ParcelUtils;

import java.util.ArrayList;

public final class RecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeader(parcel);
        // Defaults for absent fields: 25 and 26 start as empty strings, while the other strings
        // and the list start as null.
        String stringField25 = "";
        String stringField26 = "";
        long longField6 = 0L;
        long longField7 = 0L;
        long longField13 = 0L;
        long longField14 = 0L;
        long longField22 = 0L;
        String stringField2 = null;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        String stringField8 = null;
        String stringField12 = null;
        String stringField19 = null;
        Boolean optionalFlag21 = null;
        ArrayList<String> stringList23 = null;
        String stringField24 = null;
        String stringField27 = null;
        // Integer.MIN_VALUE widened to long, so an absent field 11 gives -2147483648, not
        // Long.MIN_VALUE.
        long longField11 = Integer.MIN_VALUE;
        // Flags 9 and 16 default to true, and 10 and 18 default to false.
        boolean flagField9 = true;
        boolean flagField10 = false;
        int intField15 = 0;
        boolean flagField16 = true;
        boolean flagField18 = false;
        // Fields may arrive in any order, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast to char keeps the low 16 bits as the id, so a header of 0x00080002
            // dispatches to field 2.
            switch ((char) header) {
                case 2:
                    stringField2 = ParcelUtils.readString(parcel, header);
                    break;
                case 3:
                    stringField3 = ParcelUtils.readString(parcel, header);
                    break;
                case 4:
                    stringField4 = ParcelUtils.readString(parcel, header);
                    break;
                case 5:
                    stringField5 = ParcelUtils.readString(parcel, header);
                    break;
                case 6:
                    longField6 = ParcelUtils.readLong(parcel, header);
                    break;
                case 7:
                    longField7 = ParcelUtils.readLong(parcel, header);
                    break;
                case 8:
                    stringField8 = ParcelUtils.readString(parcel, header);
                    break;
                case 9:
                    flagField9 = ParcelUtils.readBoolean(parcel, header);
                    break;
                case 10:
                    flagField10 = ParcelUtils.readBoolean(parcel, header);
                    break;
                case 11:
                    longField11 = ParcelUtils.readLong(parcel, header);
                    break;
                case 12:
                    stringField12 = ParcelUtils.readString(parcel, header);
                    break;
                case 13:
                    longField13 = ParcelUtils.readLong(parcel, header);
                    break;
                case 14:
                    longField14 = ParcelUtils.readLong(parcel, header);
                    break;
                case 15:
                    intField15 = ParcelUtils.readInt(parcel, header);
                    break;
                case 16:
                    flagField16 = ParcelUtils.readBoolean(parcel, header);
                    break;
                case 18:
                    flagField18 = ParcelUtils.readBoolean(parcel, header);
                    break;
                case 19:
                    stringField19 = ParcelUtils.readString(parcel, header);
                    break;
                case 21:
                    // a zero size marks a null Boolean
                    int size = ParcelUtils.readSize(parcel, header);
                    if (size != 0) {
                        // A non-zero size is checked against 4, the size of the int holding the
                        // flag, and any non-zero int reads as true.
                        ParcelUtils.validateSize(parcel, size, 4);
                        optionalFlag21 = parcel.readInt() != 0;
                        break;
                    } else {
                        optionalFlag21 = null;
                        break;
                    }
                case 22:
                    longField22 = ParcelUtils.readLong(parcel, header);
                    break;
                case 23:
                    stringList23 = ParcelUtils.readStringList(parcel, header);
                    break;
                case 24:
                    stringField24 = ParcelUtils.readString(parcel, header);
                    break;
                case 25:
                    stringField25 = ParcelUtils.readString(parcel, header);
                    break;
                case 26:
                    stringField26 = ParcelUtils.readString(parcel, header);
                    break;
                case 27:
                    stringField27 = ParcelUtils.readString(parcel, header);
                    break;
                default:
                    // Skipping uses the header to move past the field's data, so the next header
                    // is read at the right place.
                    ParcelUtils.skipUnknown(parcel, header);
                    break;
            }
        }
        // Runs once the read position reaches end, with the same end value that readHeader
        // returned.
        ParcelUtils.finishHeader(parcel, end);
        // Arguments follow field id order. Many neighbours share a type, so a swapped pair would
        // still compile but fill the wrong fields.
        return new ConditionalUserPropertyRecord(stringField2, stringField3, stringField4, stringField5, longField6, longField7, stringField8, flagField9, flagField10, longField11, stringField12, longField13, longField14, intField15, flagField16, flagField18, stringField19, optionalFlag21, longField22, stringList23, stringField24, stringField25, stringField26, stringField27);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConditionalUserPropertyRecord[i];
    }
}

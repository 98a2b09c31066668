/* Replacement for the safe-parcel reader: reads an object header and id-tagged, size-prefixed fields from a Parcel. */
package parceling;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads parcels laid out as a header followed by fields, each a header int and a value.
 */
public final class ParcelReader {

    private ParcelReader() {
    }

    /** Thrown when a parcel does not match the expected layout. */
    public static class ParseException extends RuntimeException {
        /** Makes the exception with the message. */
        public ParseException(String message) {
            super(message);
        }
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int readHeader(Parcel p) {
        int header = p.readInt();
        if ((header & 0xffff) != 0x4F45) {
            throw new ParseException("Expected an object header but got 0x" + Integer.toHexString(header));
        }
        int size = readSize(p, header);
        int start = p.dataPosition();
        int end = start + size;
        if (size < 0 || end < start || end > p.dataSize()) {
            throw new ParseException("Object size is invalid: start=" + start + " end=" + end
                    + " dataSize=" + p.dataSize());
        }
        return end;
    }

    /** Returns the field size: the header's high 16 bits, or the next int when they are 0xffff. */
    public static int readSize(Parcel p, int header) {
        if ((header & 0xffff0000) == 0xffff0000) {
            return p.readInt();
        }
        return (header >>> 16) & 0xffff;
    }

    /** Reads a 4-byte int field. */
    public static int readInt(Parcel p, int header) {
        checkSize(p, header, 4);
        return p.readInt();
    }

    /** Reads an 8-byte long field. */
    public static long readLong(Parcel p, int header) {
        checkSize(p, header, 8);
        return p.readLong();
    }

    /** Reads a string field; null when the size is 0. */
    public static String readString(Parcel p, int header) {
        int size = readSize(p, header);
        if (size == 0) {
            return null;
        }
        int start = p.dataPosition();
        String value = p.readString();
        p.setDataPosition(start + size);
        return value;
    }

    /** Reads a parcelable field with the creator; null when the size is 0. */
    public static <T extends Parcelable> T readParcelable(Parcel p, int header, Parcelable.Creator<T> creator) {
        int size = readSize(p, header);
        if (size == 0) {
            return null;
        }
        int start = p.dataPosition();
        T value = creator.createFromParcel(p);
        p.setDataPosition(start + size);
        return value;
    }

    /** Reads a typed list field with the creator; null when the size is 0. */
    public static <T> ArrayList<T> readTypedList(Parcel p, int header, Parcelable.Creator<T> creator) {
        int size = readSize(p, header);
        if (size == 0) {
            return null;
        }
        int start = p.dataPosition();
        ArrayList<T> value = p.createTypedArrayList(creator);
        p.setDataPosition(start + size);
        return value;
    }

    /** Skips over a field's value. */
    public static void skipField(Parcel p, int header) {
        int size = readSize(p, header);
        p.setDataPosition(p.dataPosition() + size);
    }

    /** Checks the parcel is exactly at the object's end. */
    public static void checkEnd(Parcel p, int end) {
        if (p.dataPosition() != end) {
            throw new ParseException("Expected to end at " + end + " but position is " + p.dataPosition());
        }
    }

    private static void checkSize(Parcel p, int header, int expected) {
        int size = readSize(p, header);
        if (size != expected) {
            throw new ParseException("Field " + (header & 0xffff) + " has size " + size + " (0x"
                    + Integer.toHexString(size) + "), expected " + expected);
        }
    }
}

/*
 * Immutable value record of four ints (writtenTamil, writtenEng, ipa, sound), made passable
 * between Android components through Parcel. writeToParcel writes the fields in declaration order
 * and the Parcel constructor, reached via CREATOR, reads them back in that same order, so both
 * must change together. equals and hashCode use all four fields, so instances built from equal
 * values are interchangeable in sets, maps and list lookups.
 */
package tfe.mobilesoft.alphabet.tamil.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeDateChart implements Parcelable {

    /**
     * Looked up by reflection when a TimeDateChart is read from a Parcel; the untyped overrides
     * delegate to fromParcel and createArray.
     */
    public static final Creator<TimeDateChart> CREATOR =
        (Creator<TimeDateChart>) (new Creator() {

        public TimeDateChart fromParcel(Parcel source) {
            return new TimeDateChart(source);
        }

        public TimeDateChart[] createArray(int size) {
            return new TimeDateChart[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }
    });
    public static final Companion Companion = new Companion();

    private final int writtenTamil;
    private final int writtenEng;
    private final int ipa;
    private final int sound;

    public TimeDateChart(int writtenTamil, int writtenEng, int ipa, int sound) {
        this.writtenTamil = writtenTamil;
        this.writtenEng = writtenEng;
        this.ipa = ipa;
        this.sound = sound;
    }

    /**
     * Arguments are evaluated left to right, so the ints are consumed in the order writtenTamil,
     * writtenEng, ipa, sound.
     */
    public TimeDateChart(Parcel source) {
        this(source.readInt(), source.readInt(), source.readInt(), source.readInt());
    }

    public final int getWrittenTamil() {
        return writtenTamil;
    }

    public final int getWrittenEng() {
        return writtenEng;
    }

    public final int getIpa() {
        return ipa;
    }

    public final int getSound() {
        return sound;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TimeDateChart) {
                TimeDateChart other = (TimeDateChart) o;
                if (writtenTamil == other.writtenTamil && writtenEng == other.writtenEng
                        && ipa == other.ipa && sound == other.sound) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in declaration order, wrapping on overflow; with all
        // four fields set to 1 the result is 30784.
        return ((writtenTamil * 31 + writtenEng) * 31 + ipa) * 31 + sound;
    }

    @Override
    public String toString() {
        return "TimeDateChart(writtenTamil=" + writtenTamil + ", writtenEng=" + writtenEng + ", ipa=" + ipa + ", sound=" + sound + ")";
    }

    /**
     * flags is ignored; the order of these writes is the layout the Parcel constructor depends on.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.writtenTamil);
        dest.writeInt(this.writtenEng);
        dest.writeInt(this.ipa);
        dest.writeInt(this.sound);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

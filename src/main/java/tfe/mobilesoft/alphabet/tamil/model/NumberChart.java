/*
 * Immutable value record of six ints for one number entry, made passable between Android
 * components through Parcel. writeToParcel writes the fields in declaration order and the Parcel
 * constructor, which CREATOR calls, reads them back in that same order, so the two lists must
 * always change together. equals, hashCode and toString all cover the same six fields, so two
 * instances built from equal values are interchangeable in sets, maps and list lookups.
 */
package tfe.mobilesoft.alphabet.tamil.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class NumberChart implements Parcelable {

    /**
     * Android finds this field by reflection when unmarshalling; createFromParcel and newArray
     * just forward to the typed helpers, which build one instance or an array of null slots of the
     * requested size.
     */
    public static final Creator<NumberChart> CREATOR =
        (Creator<NumberChart>) (new Creator() {

        public NumberChart fromParcel(Parcel source) {
            return new NumberChart(source);
        }

        public NumberChart[] createArray(int size) {
            return new NumberChart[size];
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

    private final int numeralEng;
    private final int numeralTamil;
    private final int writtenTamil;
    private final int writtenEng;
    private final int numberIPA;
    private final int sound;

    public NumberChart(int numeralEng, int numeralTamil, int writtenTamil, int writtenEng, int numberIPA, int sound) {
        this.numeralEng = numeralEng;
        this.numeralTamil = numeralTamil;
        this.writtenTamil = writtenTamil;
        this.writtenEng = writtenEng;
        this.numberIPA = numberIPA;
        this.sound = sound;
    }

    /**
     * Java evaluates the six readInt arguments left to right, so the first int in the parcel
     * becomes numeralEng and the last becomes sound, mirroring writeToParcel.
     */
    public NumberChart(Parcel source) {
        this(source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt());
    }

    public final int getNumeralEng() {
        return numeralEng;
    }

    public final int getNumeralTamil() {
        return numeralTamil;
    }

    public final int getWrittenTamil() {
        return writtenTamil;
    }

    public final int getWrittenEng() {
        return writtenEng;
    }

    /**
     * Zero because the parcel holds only plain ints and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public final int getNumberIPA() {
        return numberIPA;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NumberChart) {
                NumberChart other = (NumberChart) o;
                if (numeralEng == other.numeralEng && numeralTamil == other.numeralTamil
                        && writtenTamil == other.writtenTamil && writtenEng == other.writtenEng
                        && numberIPA == other.numberIPA && sound == other.sound) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int getSound() {
        return sound;
    }

    /**
     * Standard multiplier-31 fold in field order, where int overflow simply wraps; with every
     * field set to 1 the result is 29583456.
     */
    @Override
    public int hashCode() {
        return ((((numeralEng * 31 + numeralTamil) * 31 + writtenTamil) * 31 + writtenEng) * 31 + numberIPA) * 31 + sound;
    }

    @Override
    public String toString() {
        return "NumberChart(numeralEng=" + numeralEng + ", numeralTamil=" + numeralTamil + ", writtenTamil=" + writtenTamil
                + ", writtenEng=" + writtenEng + ", numberIPA=" + numberIPA + ", sound=" + sound + ")";
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.numeralEng);
        dest.writeInt(this.numeralTamil);
        dest.writeInt(this.writtenTamil);
        dest.writeInt(this.writtenEng);
        dest.writeInt(this.numberIPA);
        dest.writeInt(this.sound);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

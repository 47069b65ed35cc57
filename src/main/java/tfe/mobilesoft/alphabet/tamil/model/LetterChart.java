/*
 * Immutable parcelable entry of four int values for a letter chart: letter, word, sound and image.
 * Only letter and sound have getters, but all four take part in equality, hashing, toString and
 * the parcel. The parcel writes and reads them in declaration order.
 */
package tfe.mobilesoft.alphabet.tamil.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LetterChart implements Parcelable {
    private final int letter;
    private final int word;
    private final int sound;
    private final int image;

    public LetterChart(int letter, int word, int sound, int image) {
        this.letter = letter;
        this.word = word;
        this.sound = sound;
        this.image = image;
    }

    public int getLetter() {
        return this.letter;
    }

    public int getSound() {
        return this.sound;
    }

    public LetterChart(Parcel source) {
        // The reads follow writeToParcel's order, and Java evaluates the arguments left to right.
        this(source.readInt(), source.readInt(), source.readInt(), source.readInt());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, hence 0.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LetterChart) {
                LetterChart chart = (LetterChart) other;
                // All four fields must match; a reference to the same object returns true earlier.
                if (this.letter == chart.letter && this.word == chart.word && this.sound == chart.sound && this.image == chart.image) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // With letter 1, word 2, sound 3 and image 4: 1 * 31 + 2 = 33, then 33 * 31 + 3 = 1026,
        // then 1026 * 31 + 4 = 31810.
        return ((this.letter * 31 + this.word) * 31 + this.sound) * 31 + this.image;
    }

    @Override
    public String toString() {
        return "LetterChart(letter=" + this.letter + ", word=" + this.word + ", sound=" + this.sound + ", image=" + this.image + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dest, "dest");
        dest.writeInt(this.letter);
        dest.writeInt(this.word);
        dest.writeInt(this.sound);
        dest.writeInt(this.image);
    }

    public static final Companion companion = new Companion(null);

    /**
     * Parcel reads this public static field to recreate LetterChart values.
     */
    public static final Creator<LetterChart> CREATOR = new Creator<LetterChart>() {
        public LetterChart createFromParcel(Parcel source) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(source, "source");
            return new LetterChart(source);
        }

        public LetterChart[] newArray(int size) {
            return new LetterChart[size];
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}

/*
 * Immutable value object holding seven int values for one flashcard. It has getters,
 * field-by-field equality and hashing, and Parcelable support so it can travel in a Bundle or
 * Intent. writeToParcel and the Parcel constructor must list the fields in the same order. CREATOR
 * is the entry point Android uses to rebuild instances.
 */
package tfe.mobilesoft.alphabet.tamil.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Flashcard implements Parcelable {
    private final int letter;
    private final int wordTamil;
    private final int wordEng;
    private final int wordIpa;
    private final int image;
    private final int soundLetter;
    private final int soundWord;

    public Flashcard(int letter, int wordTamil, int wordEng, int wordIpa, int image, int soundLetter, int soundWord) {
        this.letter = letter;
        this.wordTamil = wordTamil;
        this.wordEng = wordEng;
        this.wordIpa = wordIpa;
        this.image = image;
        this.soundLetter = soundLetter;
        this.soundWord = soundWord;
    }

    public int getLetter() {
        return this.letter;
    }

    public int getWordTamil() {
        return this.wordTamil;
    }

    public int getWordEng() {
        return this.wordEng;
    }

    public int getWordIpa() {
        return this.wordIpa;
    }

    public int getImage() {
        return this.image;
    }

    public int getSoundLetter() {
        return this.soundLetter;
    }

    public int getSoundWord() {
        return this.soundWord;
    }

    /**
     * Java evaluates these arguments left to right, so the reads fill the fields in the order
     * writeToParcel wrote them. Reordering either side would swap values silently.
     */
    public Flashcard(Parcel source) {
        this(source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt());
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference short-circuits to true; otherwise all seven fields must match.
        if (this != other) {
            if (other instanceof Flashcard) {
                Flashcard flashcard = (Flashcard) other;
                if (this.letter == flashcard.letter && this.wordTamil == flashcard.wordTamil && this.wordEng == flashcard.wordEng && this.wordIpa == flashcard.wordIpa && this.image == flashcard.image && this.soundLetter == flashcard.soundLetter && this.soundWord == flashcard.soundWord) {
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
        // Folds all seven fields in declaration order with the multiplier 31. Int overflow wraps,
        // and equal cards still hash equally. With letter 1 and every other field 0, the result is
        // 31 to the sixth power, 887503681.
        return (((((this.letter * 31 + this.wordTamil) * 31 + this.wordEng) * 31 + this.wordIpa) * 31 + this.image) * 31 + this.soundLetter) * 31 + this.soundWord;
    }

    @Override
    public String toString() {
        return "AlphabetFlashcard(letter=" + this.letter + ", wordTamil=" + this.wordTamil + ", wordEng=" + this.wordEng + ", wordIPA=" + this.wordIpa + ", image=" + this.image + ", soundLetter=" + this.soundLetter + ", soundWord=" + this.soundWord + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dest, "dest");
        dest.writeInt(this.letter);
        dest.writeInt(this.wordTamil);
        dest.writeInt(this.wordEng);
        dest.writeInt(this.wordIpa);
        dest.writeInt(this.image);
        dest.writeInt(this.soundLetter);
        dest.writeInt(this.soundWord);
    }

    /**
     * Empty holder with no members of its own.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Android's Parcel reads this public static field to rebuild a Flashcard from a parcel.
     */
    public static final Creator<Flashcard> CREATOR = new Creator<Flashcard>() {
        public Flashcard createFromParcel(Parcel source) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(source, "source");
            return new Flashcard(source);
        }

        public Flashcard[] newArray(int size) {
            // Elements start as null; Parcel fills them when it reads an array.
            return new Flashcard[size];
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

/*
 * Holds one letter question: a letter, its sound and a type. At construction it flips a coin to
 * set answer to either the letter itself or a decoy from the same vowel or consonant set.
 * randomized records which case was chosen, and flagged is a mark the caller sets. Equality and
 * hashing use only letter, sound and type. All six fields are parcelled, so a restored question
 * keeps its roll.
 */
package tfe.mobilesoft.alphabet.tamil.model;

import kotlin.collections.CollectionsKt;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import tfe.mobilesoft.alphabet.tamil.util.AlphabetResources;

public final class Freaking implements Parcelable {
    private final int letter;
    private final int sound;
    /**
     * 0 selects the vowel set in pickDecoy; any other value selects consonants.
     */
    private final int type;
    /**
     * Changed only through setFlagged, and written to the parcel with the rest.
     */
    private boolean flagged;
    /**
     * True when answer equals letter, false when answer is a decoy.
     */
    private boolean randomized;
    private int answer;

    public Freaking(int letter, int sound, int type) {
        this.letter = letter;
        this.sound = sound;
        this.type = type;
        // Either the real letter or a different letter of the same type is shown
        if (this.randomBoolean()) {
            this.randomized = true;
            this.answer = this.letter;
        } else {
            this.randomized = false;
            // pickDecoy removes the letter first, so here answer differs from letter whenever the
            // set contains it.
            this.answer = this.pickDecoy(this.letter, this.type);
        }
    }

    public int getSound() {
        return this.sound;
    }

    public Freaking(Parcel source) {
        // The parcelled flagged, randomized and answer replace the ones the constructor rolls, so a
        // restored Freaking shows the same answer and keeps its result.
        this(source.readInt(), source.readInt(), source.readInt());
        // The reads continue in writeToParcel's order: flagged, randomized, then answer, with 1
        // and 0 standing for true and false.
        this.flagged = source.readInt() != 0;
        this.randomized = source.readInt() != 0;
        this.answer = source.readInt();
    }

    /**
     * For a vowel list [A, B, C] and letter B, B is removed, the rest are shuffled, and A or C is
     * returned. A set that holds only the letter leaves the list empty, and get(0) then throws
     * IndexOutOfBoundsException.
     */
    private final int pickDecoy(int letter, int type) {
        LinkedList list = new LinkedList();
        if (type == 0) {
            CollectionsKt.addAll((Collection) list, AlphabetResources.getVowels());
        } else {
            CollectionsKt.addAll((Collection) list, AlphabetResources.getConsonants());
        }

        // The cast to Object calls remove(Object), which removes the boxed letter by value;
        // remove(int) would treat the letter as an index.
        list.remove((Object) letter);
        Collections.shuffle((List) list);
        Object first = list.get(0);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(first, "list[0]");
        return ((Number) first).intValue();
    }

    private final boolean randomBoolean() {
        // A new Random is made on each call, and each roll is an even chance either way.
        Random random = new Random();
        return random.nextBoolean();
    }

    public void setFlagged(boolean flag) {
        this.flagged = flag;
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    public boolean isRandomized() {
        return this.randomized;
    }

    public int getAnswer() {
        return this.answer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Freaking) {
                Freaking freaking = (Freaking) other;
                // flagged, randomized and answer are left out, so two rolls of the same question
                // compare equal.
                if (this.letter == freaking.letter && this.sound == freaking.sound && this.type == freaking.type) {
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
        // Letter 1, sound 2 and type 0 give (31 + 2) * 31 + 0 = 1023.
        return (this.letter * 31 + this.sound) * 31 + this.type;
    }

    @Override
    public String toString() {
        return "AlphabetFreaking(letter=" + this.letter + ", sound=" + this.sound + ", type=" + this.type + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dest, "dest");
        dest.writeInt(this.letter);
        dest.writeInt(this.sound);
        dest.writeInt(this.type);
        // Booleans are written as the ints 1 or 0 because the Parcel constructor reads them back
        // with != 0.
        dest.writeInt(this.flagged ? 1 : 0);
        dest.writeInt(this.randomized ? 1 : 0);
        dest.writeInt(this.answer);
    }

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Parcel reads this public static field to rebuild Freaking instances.
     */
    public static final Creator<Freaking> CREATOR = new Creator<Freaking>() {
        public Freaking createFromParcel(Parcel source) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(source, "source");
            return new Freaking(source);
        }

        public Freaking[] newArray(int size) {
            return new Freaking[size];
        }
    };
}

/*
 * Holds one multiple-choice letter question. From a letter, its sound and a type, it builds four
 * shuffled choices: three decoys from the same vowel or consonant set plus the letter itself.
 * answered is a mark the caller sets. Equality and hashing ignore choices and answered. The parcel
 * writes the choices list and the mark after the three ints, so a restored question keeps them.
 */
package tfe.mobilesoft.alphabet.tamil.model;

import kotlin.collections.CollectionsKt;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import tfe.mobilesoft.alphabet.tamil.util.AlphabetResources;

public final class Quiz implements Parcelable {
    private final int letter;
    private final int sound;
    private final int type;
    /**
     * Holds four entries after construction. getChoices hands out this list itself, so any edits a
     * caller makes change the question.
     */
    private List<Integer> choices;
    private boolean answered;

    public Quiz(int letter, int sound, int type) {
        this.letter = letter;
        this.sound = sound;
        this.type = type;
        this.choices = (List) (new ArrayList());
        // Replaces the empty list with a subList view of three decoys; the add below inserts into
        // that view.
        this.choices = this.pickChoices(this.letter, this.type);
        this.choices.add(this.letter);
        // With decoys [P, Q, R] and letter X, the list becomes [P, Q, R, X] and is then shuffled,
        // for example to [Q, X, P, R], so the right choice can sit at any position.
        Collections.shuffle(this.choices);
    }

    public int getSound() {
        return this.sound;
    }

    public Quiz(Parcel source) {
        // The parcelled choices and answered replace the ones the constructor rolls, so a restored
        // Quiz keeps its decoys, their order and its answer.
        this(source.readInt(), source.readInt(), source.readInt());
        this.choices = new ArrayList();
        // readList fills the new list with the Integers that writeList wrote, using Integer's
        // class loader to resolve them.
        source.readList(this.choices, Integer.class.getClassLoader());
        this.answered = source.readInt() != 0;
    }

    private final List<Integer> pickChoices(int letter, int type) {
        LinkedList list = new LinkedList();
        // 0 means vowels and any other type means consonants, the same rule Freaking uses.
        if (type == 0) {
            CollectionsKt.addAll((Collection) list, AlphabetResources.getVowels());
        } else {
            CollectionsKt.addAll((Collection) list, AlphabetResources.getConsonants());
        }

        // The cast to Object selects remove(Object), so the letter is removed by value rather than
        // used as an index.
        list.remove((Object) letter);
        Collections.shuffle((List) list);
        // The set needs at least three letters besides this one, or subList throws
        // IndexOutOfBoundsException. The returned view is backed by the shuffled LinkedList.
        List choices = list.subList(0, 3);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(choices, "list.subList(0, 3)");
        return choices;
    }

    public List<Integer> getChoices() {
        return this.choices;
    }

    public void setAnswered(boolean flag) {
        this.answered = flag;
    }

    public boolean isAnswered() {
        return this.answered;
    }

    public int getLetter() {
        return this.letter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Quiz) {
                Quiz quiz = (Quiz) other;
                // choices and answered are left out, so two builds of the same question compare
                // equal despite different shuffles.
                if (this.letter == quiz.letter && this.sound == quiz.sound && this.type == quiz.type) {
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
        // Letter 1, sound 2 and type 1 give (31 + 2) * 31 + 1 = 1024.
        return (this.letter * 31 + this.sound) * 31 + this.type;
    }

    @Override
    public String toString() {
        return "AlphabetQuiz(letter=" + this.letter + ", sound=" + this.sound + ", type=" + this.type + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dest, "dest");
        dest.writeInt(this.letter);
        dest.writeInt(this.sound);
        dest.writeInt(this.type);
        // Written after the three ints and before answered, which is the order the Parcel
        // constructor reads them.
        dest.writeList(this.choices);
        dest.writeInt(this.answered ? 1 : 0);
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
     * Parcel reads this public static field to recreate Quiz instances.
     */
    public static final Creator<Quiz> CREATOR = new Creator<Quiz>() {
        public Quiz createFromParcel(Parcel source) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(source, "source");
            return new Quiz(source);
        }

        public Quiz[] newArray(int size) {
            return new Quiz[size];
        }
    };
}

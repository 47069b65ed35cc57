package tfe.mobilesoft.alphabet.tamil.util;

public final class Logger {

    public static final Logger Instance = new Logger();

    private Logger() {
    }

    // Does nothing; messages are discarded.
    public final void log(String TAG, String msg) {
    }
}

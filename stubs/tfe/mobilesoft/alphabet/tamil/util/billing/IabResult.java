// Stand-in for the in-app billing helper's result: no billing service here; holds the response
// code (0 is success) and message that the stand-in helper reports.
package tfe.mobilesoft.alphabet.tamil.util.billing;

public final class IabResult {

    private final int response;
    private final String message;

    IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response " + response + ")";
    }
}

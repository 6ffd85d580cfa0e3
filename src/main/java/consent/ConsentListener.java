/*
 * Callback contract that reports consent and accept values separately, each either changed or
 * cleared.
 */
package consent;

public interface ConsentListener
{
    void onConsentChanged(boolean granted);

    void onConsentCleared();

    void onAcceptChanged(boolean accepted);

    void onAcceptCleared();
}

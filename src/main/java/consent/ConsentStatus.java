/*
 * Byte constants for a three-state consent value: unknown, denied or granted.
 */
package consent;

public interface ConsentStatus {
    byte UNKNOWN = -1;
    byte DENIED = 0;
    byte GRANTED = 1;
}

/*
 * Called when an AdapterConfig initialisation or signal collection completes.
 */
package scarsignals;

public interface InitListener {
  void onComplete();
}

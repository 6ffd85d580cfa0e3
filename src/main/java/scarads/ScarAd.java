package scarads;

import android.app.Activity;

/** A loaded ad kept by placement until it is shown. */
public interface ScarAd {
  void show(Activity activity);
}

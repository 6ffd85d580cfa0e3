package com.unity3d.scar.adapter.common;

/** An adapter error: its code, message and extras, from the domain of the ad network. */
public abstract class AdapterException extends Exception {
  public final AdapterErrorCode code;
  public final Object[] extras;

  public AdapterException(AdapterErrorCode code, String message, Object... extras) {
    super(message);
    this.code = code;
    this.extras = extras;
  }

  public abstract String getDomain();
}

/*
 * Builds AdapterException values whose domain is "GMA". Each factory pairs an AdapterErrorCode
 * with a message, and the extras list carries the placement id, the query id and the message in
 * that order, except for the signals and unsupported errors, which carry no ids. Both message
 * templates take the placement id through String.format.
 */
package com.unity3d.scar.adapter.common;

/**
 * Errors raised by the GMA adapter.
 *
 * <p>Use one of the factory methods to build the error for a given case.
 */
public class GmaAdapterException extends AdapterException {

  /**
   * Its %s is filled with the placement id by adNotLoadedError.
   */
  public static final String AD_NOT_LOADED_MESSAGE =
      "Cannot show ad that is not loaded for placement %s";

  public static final String MISSING_QUERY_INFO_MESSAGE =
      "Missing queryInfoMetadata for ad %s";

  public GmaAdapterException(AdapterErrorCode errorCode, Object... extras) {
    // Leaves the message null; only the code and extras are stored.
    super(errorCode, null, extras);
  }

  public GmaAdapterException(
      AdapterErrorCode errorCode,
      String message,
      Object... extras) {
    super(errorCode, message, extras);
  }

  public static GmaAdapterException adNotLoadedError(scarads.AdLoadInfo adLoadInfo) {
    String message = String.format(AD_NOT_LOADED_MESSAGE, adLoadInfo.getPlacementId());

    // The message is passed both as the main message and as the last extra, after the placement
    // and query ids.
    return new GmaAdapterException(
        AdapterErrorCode.AD_NOT_LOADED_ERROR,
        message,
        adLoadInfo.getPlacementId(),
        adLoadInfo.getQueryId(),
        message);
  }

  public static GmaAdapterException scarUnsupportedError(String message) {
    // Only the message follows the code; no placement or query id is attached.
    return new GmaAdapterException(AdapterErrorCode.SCAR_UNSUPPORTED, message);
  }

  public static GmaAdapterException internalLoadError(scarads.AdLoadInfo adLoadInfo, String message) {
    return new GmaAdapterException(
        AdapterErrorCode.INTERNAL_LOAD_ERROR,
        message,
        adLoadInfo.getPlacementId(),
        adLoadInfo.getQueryId(),
        message);
  }

  public static GmaAdapterException internalShowError(scarads.AdLoadInfo adLoadInfo, String message) {
    return new GmaAdapterException(
        AdapterErrorCode.INTERNAL_SHOW_ERROR,
        message,
        adLoadInfo.getPlacementId(),
        adLoadInfo.getQueryId(),
        message);
  }

  public static GmaAdapterException internalSignalsError(String message) {
    // With no AdLoadInfo, the extras hold only the message.
    return new GmaAdapterException(
        AdapterErrorCode.INTERNAL_SIGNALS_ERROR,
        message,
        message);
  }

  public static GmaAdapterException noAdError(String placement, String correlationId, String message) {
    // correlationId takes the query-id slot; showAd passes its queryId here.
    return new GmaAdapterException(
        AdapterErrorCode.NO_AD_ERROR,
        message,
        placement,
        correlationId,
        message);
  }

  public static GmaAdapterException queryNotFoundError(scarads.AdLoadInfo adLoadInfo) {
    // For example, placement "p1" gives "Missing queryInfoMetadata for ad p1".
    String message = String.format(MISSING_QUERY_INFO_MESSAGE, adLoadInfo.getPlacementId());

    return new GmaAdapterException(
        AdapterErrorCode.QUERY_NOT_FOUND_ERROR,
        message,
        adLoadInfo.getPlacementId(),
        adLoadInfo.getQueryId(),
        message);
  }

  @Override
  public String getDomain() {
    // Every error built by this class reports this domain.
    return "GMA";
  }
}

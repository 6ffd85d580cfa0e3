package scarads;

/** What to load: the placement it is kept under, the query it answers and the GMA ad unit. */
public class AdLoadInfo {
  public final String placementId;
  public final String queryId;
  public final String adUnitId;

  public AdLoadInfo(String placementId, String queryId, String adUnitId) {
    this.placementId = placementId;
    this.queryId = queryId;
    this.adUnitId = adUnitId;
  }

  public String getPlacementId() {
    return placementId;
  }

  public String getQueryId() {
    return queryId;
  }
}

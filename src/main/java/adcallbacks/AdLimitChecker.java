package adcallbacks;

/**
 * An extra rule that can stop ad loading besides AdmobManager's own click count.
 */
public interface AdLimitChecker {
    boolean isLimitReached();
}

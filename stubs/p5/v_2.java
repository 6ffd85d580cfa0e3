// Stand-in for Firebase Remote Config's settings (and their builder), under the names the files use.
package p5;

public class v_2 {
    public final long minimumFetchIntervalSeconds;

    v_2(long minimumFetchIntervalSeconds) {
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    public static class b_2 {
        private long interval;

        public b_2 g(long seconds) {
            interval = seconds;
            return this;
        }

        public v_2 c() {
            return new v_2(interval);
        }
    }
}

package guide;

/**
 * The highlight of a guide: a rounded rectangle over the view's bounds, radius in pixels.
 */
public class CornerShape {
    public final int radius;

    public CornerShape(int radius) {
        this.radius = radius;
    }
}

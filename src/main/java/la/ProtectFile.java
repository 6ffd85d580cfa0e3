package la;

/** A file kept in the recycle bin: where it lies now, where it came from, and what the list shows. */
public class ProtectFile {
    public long id;
    public String binPath;
    public String originalPath;
    public String name;
    public String type;
    public long size;
    public long deletedTime;
}

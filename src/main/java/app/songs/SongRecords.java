package app.songs;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds a list, empty at creation, of string-to-string maps, one map per record.
 */
public class SongRecords
{
    public final ArrayList<HashMap<String, String>> entries = new ArrayList<>();
}

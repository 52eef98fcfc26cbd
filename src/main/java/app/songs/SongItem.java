package app.songs;

/**
 * Holds one song's title, which SongAdapter shows as a row's text.
 */
public class SongItem
{
    public String title;
}

package paging;

import java.util.ArrayList;

/**
 * One page of a paged note query: its number (from 0), the page size, the notes on it and the
 * number of notes the query matches in all.
 */
public class PageInfo {
    public int page;
    public int pageSize;
    public ArrayList items;
    public int total;
}

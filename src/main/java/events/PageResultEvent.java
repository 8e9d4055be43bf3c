package events;

import paging.PageInfo;

/**
 * One page of a paged note query.
 */
public class PageResultEvent {
    public final PageInfo pageInfo;

    public PageResultEvent(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}

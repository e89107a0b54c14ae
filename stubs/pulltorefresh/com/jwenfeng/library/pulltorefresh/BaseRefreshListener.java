// Stand-in for the pull-to-refresh library's BaseRefreshListener (com.jwenfeng.library.pulltorefresh
// is not served): what a pull down (refresh) and a pull up at the end (load more) ask for.
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}

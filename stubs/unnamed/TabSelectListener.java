// Stand-in for the bottom-bar library's tab selection listener (OnTabSelectListener), which no
// registry serves here. BottomBar calls it with the id of the tab that was selected.
package unnamed;

public interface TabSelectListener {

    void onTabSelected(int tabId);
}

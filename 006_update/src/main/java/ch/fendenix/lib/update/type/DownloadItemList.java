package ch.fendenix.lib.update.type;

import java.util.ArrayList;
import java.util.List;

/**
 * This class stores a list of downloadable items.
 */
public class DownloadItemList {
    private List items;
    
    /**
     * Constructor for DownloadItemList.
     */
    public DownloadItemList() {
        this.items = new ArrayList();
    }

    /**
     * Add a new item.
     * If allready availible, the old reference
     * will be replaced.
     * @param item the item.
     */
    public void addDownloadItem(DownloadItem item) {
        // Because equality ignores version, a newer item for the same location and file name
        // replaces the old one. It then moves to the end of the list.
        if (this.items.contains(item)) {
            this.items.remove(item);
        }
        this.items.add(item);
    }
    
    /**
     * Method getDownloadItems.
     * @return List
     */
    public List getDownloadItems() {
        // Returns the backing list itself, so changes made through it change this object.
        return this.items;
    }
}

package ch.fendenix.lib.update.type;

public class DownloadItem {
    private String internalRepresentation;

    private String version;
    private String fileName;
    private String location;
    private long size;
    private String os;
    private String description;

    /**
     * Constructor for DownloadItem.
     * @param version the version
     * @param fileName the fileName
     * @param location the location (directory/url)
     * @param size the size
     * @param os the operating system
     * @param description the description
     */
    public DownloadItem(
                String version,
                String fileName,
                String location,
                long size,
                String os,
                String description) {
        if (location != null && !location.equals("") && !location.endsWith("/")) {
            location = location + "/";
        }

        this.version = version;
        this.fileName = fileName;
        this.location = location;
        this.size = size;
        this.os = os;
        this.description = description;

        // Rejects a null fileName or location, and the case where both are blank. Either one blank
        // on its own is accepted.
        if (fileName == null || location == null || (fileName.trim().equals("") && location.trim().equals(""))) {
            throw new IllegalArgumentException("Please specify correct fileName and location");
        }

        // equals and hashCode use only this joined string. Two items with the same location and
        // file name are therefore equal even if their version, size, os or description differ.
        internalRepresentation = location + fileName;
    }

    /**
     * Method getFileName.
     * @return String
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Method getLocation.
     * @return String
     */
    public String getLocation() {
        return location;
    }

    /**
     * Method getVersion.
     * @return String
     */
    public String getVersion() {
        return version;
    }
    
    public String getDescription() {
        return description;
    }
    
    public String getOs() {
    	return os;
    }
    
    public long getSize() {
    	return size;
    }
    
    public int hashCode() {
        return internalRepresentation.hashCode();
    }
    
    /**
     * Method equals.
     * @param obj
     * @return boolean
     */
    public boolean equals(Object obj) {
        if (obj instanceof DownloadItem) {
            DownloadItem item = (DownloadItem)obj;
            if (this.internalRepresentation.equals(item.internalRepresentation)) {
                return true;    
            }
        }
        return false;
    }
    
    public String toString() {
        return internalRepresentation + " (" + version + ")";
    }
}

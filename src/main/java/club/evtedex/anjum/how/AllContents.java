package club.evtedex.anjum.how;

/**
 * One entry of the content list: what a row shows and what the player is started with.
 */
public class AllContents {
    /**
     * With no setter, contentId stays at whatever a parser or reflection writes; the setters here
     * never touch it.
     */
    private String contentId;
    private String contentTitle;
    /**
     * URL of the row's preview image; the player gets it as the previewpath extra.
     */
    private String previewPath;
    /**
     * URL of the video; the player gets it as the contentpath extra.
     */
    private String contentPath;

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public String getContentPath() {
        return contentPath;
    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }
}

/*
 * Read-only holder: three package-private Strings with getters only, so a fresh instance reads
 * null for each.
 */
package data;

/**
 * One early-warning document: its title, thumbnail and the PDF the viewer opens.
 */
public class ActionItem {

    String title;
    String imageUrl;
    String pdfUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }
}

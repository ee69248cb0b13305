/*
 * Describes one news item: an id, a title, an image link, a routing link and an action button
 * value, all held as strings and set one at a time through setters that store the argument
 * unchanged.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

public final class NewsDetailDAO {
    /**
     * Held as free text; what the button value shows or does is decided by whatever reads it, not
     * here.
     */
    private String newsActionBtn;
    private String newsId;
    private String newsImageUrl;
    /**
     * Kept apart from newsImageUrl; nothing links or checks the two links against each other.
     */
    private String newsRoutingUrl;
    private String newsTitle;

    public NewsDetailDAO() {
    }

    public final String getNewsActionBtn() {
        return this.newsActionBtn;
    }

    public final String getNewsId() {
        return this.newsId;
    }

    public final String getNewsImageUrl() {
        return this.newsImageUrl;
    }

    public final String getNewsRoutingUrl() {
        return this.newsRoutingUrl;
    }

    public final String getNewsTitle() {
        return this.newsTitle;
    }

    public final void setNewsActionBtn(String newsActionBtn) {
        try {
            this.newsActionBtn = newsActionBtn;
        } catch (NewsDetailDAOException e) {
        }
    }

    public final void setNewsId(String newsId) {
        try {
            this.newsId = newsId;
        } catch (NewsDetailDAOException e) {
        }
    }

    public final void setNewsImageUrl(String newsImageUrl) {
        try {
            this.newsImageUrl = newsImageUrl;
        } catch (NewsDetailDAOException e) {
        }
    }

    public final void setNewsRoutingUrl(String newsRoutingUrl) {
        try {
            this.newsRoutingUrl = newsRoutingUrl;
        } catch (NewsDetailDAOException e) {
        }
    }

    public final void setNewsTitle(String newsTitle) {
        try {
            this.newsTitle = newsTitle;
        } catch (NewsDetailDAOException e) {
        }
    }
}

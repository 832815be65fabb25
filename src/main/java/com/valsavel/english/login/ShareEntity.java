/*
 * Carries the data for one share action: title, text, link, two picture URLs, content and share
 * type, and mini-program ids and paths for two platforms. isShareImage reads the content type to
 * tell whether an image is being shared. The nested ShareBuilder fills in only the title, content
 * and link, and leaves every other field at its Java default.
 */
package com.valsavel.english.login;

import com.valsavel.english.entity.Entity;

/**
* ShareEntity JavaBean
*/
public final class ShareEntity extends Entity {
    private int contentType;
    private String qqMiniProgramID;
    private String qqMiniProgramPath;
    private String shareContent;
    private String shareLink;
    private String sharePicBigUrl;
    private String sharePicUrl;
    private String shareTitle;
    private int shareType;
    private String wxMiniProgramID;
    private String wxMiniProgramPath;

    public final int getContentType() {
        return this.contentType;
    }

    public final String getQqMiniProgramID() {
        return this.qqMiniProgramID;
    }

    public final String getQqMiniProgramPath() {
        return this.qqMiniProgramPath;
    }

    public final String getShareContent() {
        return this.shareContent;
    }

    public final String getShareLink() {
        return this.shareLink;
    }

    public final String getSharePicBigUrl() {
        return this.sharePicBigUrl;
    }

    public final String getSharePicUrl() {
        return this.sharePicUrl;
    }

    public final String getShareTitle() {
        return this.shareTitle;
    }

    public final int getShareType() {
        return this.shareType;
    }

    public final String getWxMiniProgramID() {
        return this.wxMiniProgramID;
    }

    public final String getWxMiniProgramPath() {
        return this.wxMiniProgramPath;
    }

    /**
     * Returns true only when contentType equals 2. For example, contentType 2 gives true, while 0,
     * the default, or 1 gives false.
     */
    public final boolean isShareImage() {
        return (2 == this.contentType);
    }

    public final void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public final void setQqMiniProgramID(String qqMiniProgramID) {
        this.qqMiniProgramID = qqMiniProgramID;
    }

    public final void setQqMiniProgramPath(String qqMiniProgramPath) {
        this.qqMiniProgramPath = qqMiniProgramPath;
    }

    public final void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public final void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public final void setSharePicBigUrl(String sharePicBigUrl) {
        this.sharePicBigUrl = sharePicBigUrl;
    }

    public final void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }

    public final void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public final void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public final void setWxMiniProgramID(String wxMiniProgramID) {
        this.wxMiniProgramID = wxMiniProgramID;
    }

    public final void setWxMiniProgramPath(String wxMiniProgramPath) {
        this.wxMiniProgramPath = wxMiniProgramPath;
    }

    /**
     * Holds one ShareEntity created with the builder. build hands back that same instance each
     * time, so a with call made after build still changes the entity already returned. Fields with
     * no with method stay null or 0.
     */
    public static final class ShareBuilder {
        /**
         * Created once per builder and never replaced.
         */
        private final ShareEntity entity = new ShareEntity();

        /**
         * 获取分享信息
         */
        public final ShareEntity build() {
            return entity;
        }

        /**
         * 设置分享内容
         *
         * @param shareContent 分享内容
         */
        public final ShareBuilder withContent(String shareContent) {
            entity.setShareContent(shareContent);
            return this;
        }

        /**
         * 分享的连接
         *
         * @param link 分享链接
         */
        public final ShareBuilder withLink(String link) {
            entity.setShareLink(link);
            return this;
        }

        /**
         * 设置分享标题
         *
         * @param title 分享标题
         */
        public final ShareBuilder withTitle(String title) {
            entity.setShareTitle(title);
            return this;
        }
    }
}

/*
 * Carries the input for a face swap call: the source images as base64 strings or URLs, plus tuning
 * values, glasses and URL-return flags, and optional logo settings. It is made only through its
 * Builder; any field left unset stays null.
 */
package com.bytedance.sdk.pai.model;

import java.util.List;

public class PAIFaceSwapRequest {

    List<String> binaryDataBase64;
    List<String> imageUrls;

    Double gpen;

    Double skin;

    Boolean keepGlass;

    Boolean returnUrl;

    LogoInfo logoInfo;

    /**
     * The builder's list references are copied over directly, so later changes to a list passed in
     * also show through this request.
     */
    private PAIFaceSwapRequest ( Builder builder){
        this.binaryDataBase64 = builder.binaryDataBase64;
        this.imageUrls = builder.imageUrls;
        this.gpen = builder.gpen;
        this.skin = builder.skin;
        this.keepGlass = builder.keepGlass;
        this.returnUrl = builder.returnUrl;
        this.logoInfo = builder.logoInfo;
    }

    public List<String> getBinaryDataBase64() {
        return binaryDataBase64;
    }

    public Double getGpen() {
        return gpen;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public Boolean getKeepGlass() {
        return keepGlass;
    }

    public LogoInfo getLogoInfo() {
        return logoInfo;
    }

    public Boolean getReturnUrl() {
        return returnUrl;
    }

    public Double getSkin() {
        return skin;
    }

    /**
     * Logo placement settings in public, changeable fields; the constructor takes addLogo first,
     * ahead of position, language and content.
     */
    public static class LogoInfo {
        public Integer position;
        public Integer language;
        public String content;

        public Boolean addLogo;

        public LogoInfo(Boolean addLogo, Integer position, Integer language, String content) {
            this.position = position;
            this.language = language;
            this.content = content;
            this.addLogo = addLogo;
        }
    }

    /**
     * Each setter returns the builder so calls can be chained, and a later call replaces an
     * earlier one.
     */
    public static class Builder {

        public Builder binaryDataBase64(List<String> binaryDataBase64) {
            this.binaryDataBase64 = binaryDataBase64;
            return this;
        }

        public Builder imageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
            return this;
        }

        public Builder returnUrl(Boolean returnUrl) {
            this.returnUrl = returnUrl;
            return this;
        }

        public Builder gpen(Double gpen) {
            this.gpen = gpen;
            return this;
        }

        public Builder skin(Double skin) {
            this.skin = skin;
            return this;
        }

        public Builder keepGlass(Boolean keepGlass) {
            this.keepGlass = keepGlass;
            return this;
        }

        public Builder logoInfo(LogoInfo logoInfo) {
            this.logoInfo = logoInfo;
            return this;
        }

        List<String> binaryDataBase64;

        List<String> imageUrls;

        Double gpen;

        Double skin;

        Boolean keepGlass;

        LogoInfo logoInfo;

        Boolean returnUrl;

        /**
         * Each call makes a new request, but requests built from one builder share the same list
         * objects.
         */
        public PAIFaceSwapRequest build() {
            return new PAIFaceSwapRequest(this);
        }



    }
}

/*
 * Holds a face swap template: a base64 template image, a popularity string, the same tuning values
 * and glasses flag as the face swap request, and its logo settings.
 */
package com.bytedance.sdk.pai.model;

public class PAIFaceSwapTplCfg {

    String base64Tpl;

    String popularity;

    Double gpen;

    Double skin;

    Boolean keepGlass;


    PAIFaceSwapRequest.LogoInfo logoInfo;

    /**
     * The constructor is private, so the Builder is the only way to create one; fields that were
     * never set stay null.
     */
    private PAIFaceSwapTplCfg(Builder builder){
        this.base64Tpl = builder.base64Tpl;
        this.gpen = builder.gpen;
        this.skin = builder.skin;
        this.keepGlass = builder.keepGlass;
        this.logoInfo = builder.logoInfo;
        this.popularity = builder.popularity;
    }

    public String getBase64Tpl() {
        return base64Tpl;
    }

    public Double getGpen() {
        return gpen;
    }


    public PAIFaceSwapRequest.LogoInfo getLogoInfo() {
        return logoInfo;
    }

    public String getPopularity() {
        return popularity;
    }

    public Double getSkin() {
        return skin;
    }

    /**
     * Returns the boxed value, which is null when keepGlass was never set.
     */
    public Boolean isKeepGlass() {
        return keepGlass;
    }

    /**
     * Setters return the builder for chaining; a later call for the same field replaces the
     * earlier value.
     */
    public static class Builder {

        public Builder base64Tpl(String base64Tpl) {
            this.base64Tpl = base64Tpl;
            return this;
        }

        public Builder popularity(String popularity) {
            this.popularity = popularity;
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


        public Builder logoInfo(PAIFaceSwapRequest.LogoInfo logoInfo) {
            this.logoInfo = logoInfo;
            return this;
        }

        String base64Tpl;

        String popularity;

        Double gpen;

        Double skin;

        Boolean keepGlass;



        PAIFaceSwapRequest.LogoInfo logoInfo;


        public PAIFaceSwapTplCfg build() {
            return new PAIFaceSwapTplCfg(this);
        }

    }
}

/*
 * Collects the parameters for a text-to-image request. When an input image is given, a flag is set
 * if its aspect ratio is too wide or too tall. Values are set through the Builder, whose flag
 * carries into the built config; setBinaryDataBase64 can replace the image later. Every field that
 * is never set stays null, except the flag, which starts false.
 */
package com.bytedance.sdk.pai.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PAIText2ImageConfig {

    List<String> binaryDataBase64;


    String strength;

    Long seed;

    Double scale;

    Long ddimSteps;

    PAILogoInfo logoInfo;

    Long width;

    Long height;

    Boolean returnUrl;

    String extra;

    String reqKey;


    String reqScheduleConf;

    Boolean usePreLlm;

    Boolean useSr;

    public Boolean isParamIllegal() {
        return paramIllegal;
    }

    /**
     * Starts false and is only ever set to true, so once an image fails the check it stays flagged
     * even if a later image passes.
     */
    Boolean paramIllegal = false;

    /**
     * Replaces the image list with a new one-element list and reruns the ratio check on this
     * config.
     */
    public void setBinaryDataBase64(PAIImageBase64 binaryDataBase64) {
        try {
            int with = binaryDataBase64.width;
            int height = binaryDataBase64.height;

            // Flags the image when either side is more than 1.77 times the other. 1600x1000 gives
            // 1.6 and passes, while 1920x1080 gives about 1.778 and is flagged. A zero height
            // gives infinity and is flagged; both sides zero gives NaN, which fails both
            // comparisons and is not flagged.
            if (with / (float) height > 1.77F || height / (float) with > 1.77F) {
                this.paramIllegal = true;
            }
        } catch (Exception e) {
            this.paramIllegal = true;
        }

        this.binaryDataBase64 = new ArrayList();
        this.binaryDataBase64.add(binaryDataBase64.binaryDataBase64);
    }

    public Boolean getUseSr() {
        return useSr;
    }

    public Boolean getUsePreLlm() {
        return usePreLlm;
    }

    public Long getDdimSteps() {
        return ddimSteps;
    }

    public PAILogoInfo getLogoInfo() {
        return logoInfo;
    }

    public List<String> getBinaryDataBase64() {
        return binaryDataBase64;
    }

    public Long getHeight() {
        return height;
    }

    public Long getSeed() {
        return seed;
    }

    public Double getScale() {
        return scale;
    }

    public String getStrength() {
        return strength;
    }

    public Long getWidth() {
        return width;
    }

    public String getExtra() {
        return extra;
    }

    public Boolean getReturnUrl() {
        return returnUrl;
    }

    public String getReqKey() {
        return reqKey;
    }

    public String getReqScheduleConf() {
        return reqScheduleConf;
    }

    private PAIText2ImageConfig(Builder builder) {
        this.binaryDataBase64 = builder.binaryDataBase64;
        this.strength = builder.strength;
        this.height = builder.height;
        this.paramIllegal = builder.paramIllegal;
        this.seed = builder.seed;
        this.scale = builder.scale;
        this.width = builder.width;
        this.extra = builder.extra;
        this.returnUrl = builder.returnUrl;
        this.logoInfo = builder.logoInfo;
        this.ddimSteps = builder.ddimSteps;
        this.reqKey = builder.reqKey;
        this.reqScheduleConf = builder.reqScheduleConf;
        this.usePreLlm = builder.usePreLlm;
        this.useSr = builder.useSr;
    }


    public static class Builder {


        /**
         * Runs the same ratio check as setBinaryDataBase64, using the image's own width and
         * height, not the width and height set on this builder.
         */
        public Builder binaryDataBase64(PAIImageBase64 binaryDataBase64) {

            try {
                int with = binaryDataBase64.width;
                int height = binaryDataBase64.height;

                if (with / (float) height > 1.77F || height / (float) with > 1.77F) {
                    this.paramIllegal = true;
                }
            } catch (Exception e) {
                this.paramIllegal = true;
            }

            this.binaryDataBase64 = new ArrayList();
            this.binaryDataBase64.add(binaryDataBase64.binaryDataBase64);
            return this;
        }


        public Builder strength(String strength) {
            this.strength = strength;
            return this;
        }


        public Builder height(Long height) {
            this.height = height;
            return this;
        }

        public Builder seed(Long seed) {
            this.seed = seed;
            return this;
        }


        public Builder scale(Double scale) {
            this.scale = scale;
            return this;
        }


        public Builder width(Long width) {
            this.width = width;
            return this;
        }

        /**
         * Keeps the JSON object only as its text form; a null argument throws NullPointerException
         * here.
         */
        public Builder extra(JSONObject extra) {
            this.extra = extra.toString();
            return this;
        }


        public Builder returnUrl(Boolean returnUrl) {
            this.returnUrl = returnUrl;
            return this;
        }

        public Builder ddimSteps(Long ddimSteps) {
            this.ddimSteps = ddimSteps;
            return this;
        }

        public Builder useSr(Boolean useSr) {
            this.useSr = useSr;
            return this;
        }

        public Builder usePreLlm(Boolean usePreLlm) {
            this.usePreLlm = usePreLlm;
            return this;
        }

        public Builder reqKey(String reqKey) {
            this.reqKey = reqKey;
            return this;
        }

        public Builder reqScheduleConf(String reqScheduleConf) {
            this.reqScheduleConf = reqScheduleConf;
            return this;
        }

        Boolean paramIllegal = false;

        PAILogoInfo logoInfo;

        List<String> binaryDataBase64;

        String strength;

        Long seed;

        Double scale;

        Long ddimSteps;

        Long width;

        Long height;

        Boolean returnUrl;

        String extra;

        String reqKey;

        String reqScheduleConf;

        Boolean usePreLlm;

        Boolean useSr;

        public Builder logoInfo(PAILogoInfo logoInfo) {
            this.logoInfo = logoInfo;
            return this;
        }

        /**
         * The illegal flag is copied into the config, so callers can check isParamIllegal on the
         * result.
         */
        public PAIText2ImageConfig build() {
            return new PAIText2ImageConfig(this);
        }

    }
}

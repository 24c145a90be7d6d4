/*
 * A chat message made of a role string and content text, filled by Gson from "role" and "content"
 * or built with its Builder.
 */
package com.bytedance.sdk.pai.model;

import com.google.gson.annotations.SerializedName;

public class PAIMessage {

    @SerializedName("role")
    String role;

    @SerializedName("content")
    String content;

    @Override
    public String toString() {
        return "PAIMessage{" +
                "role='" + role + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    private PAIMessage(Builder builder) {
        this.role = builder.role;
        this.content = builder.content;
    }

    public String getContent() {
        return content;
    }

    public String getRole() {
        return role;
    }

    public static class Builder {

        /**
         * Stores the string as given, so roles outside the enum mapping can be used.
         */
        public Builder role(String role) {
            this.role = role;
            return this;
        }

        /**
         * Maps System to "system" and Assistant to "assistant"; every other constant becomes
         * "user". A null argument throws NullPointerException at the switch.
         */
        public Builder role(PAIRole role) {
            switch (role){
                case System:
                    this.role = "system";
                    break;
                case Assistant:
                    this.role = "assistant";
                    break;
                default:
                    this.role = "user";
                    break;
            }
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        String role;
        String content;

        public PAIMessage build() {
            return new PAIMessage(this);
        }
    }

}

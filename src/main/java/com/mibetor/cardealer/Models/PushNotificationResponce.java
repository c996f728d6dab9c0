/*
 * Gson model for a push notification list: a boxed status, a message and a data list of
 * PushNotification entries. Each entry maps string fields from snake_case keys such as
 * "push_meta_id" and "not_code". PushNotification is a non-static inner class, so
 * getPushNotification gives callers a way to create one tied to this response, which they can then
 * fill with the chained with-methods. Every with-method assigns one field and returns the same
 * object.
 */
package com.mibetor.cardealer.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PushNotificationResponce {

    /**
     * A boxed Boolean, so it stays null when the JSON lacks the key, unlike the primitive boolean
     * in PostCountResponce, which falls back to false.
     */
    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public List<PushNotification> data = null;

    public PushNotificationResponce withStatus(Boolean status) {
        this.status = status;
        return this;
    }

    public PushNotificationResponce withMessage(String message) {
        this.message = message;
        return this;
    }

    public PushNotificationResponce withData(List<PushNotification> data) {
        this.data = data;
        return this;
    }

     /**
      * Each call returns a new empty entry bound to this response. The entry is not added to data,
      * so a caller that wants it listed must add it.
      */
     public PushNotification getPushNotification() {
        return new PushNotification();
    }

    public class PushNotification {

        @SerializedName("push_meta_id")
        @Expose
        public String pushMetaId;
        @SerializedName("post_id")
        @Expose
        public String postId;
        @SerializedName("user_id")
        @Expose
        public String userId;
        @SerializedName("device_token")
        @Expose
        public String deviceToken;
        @SerializedName("device_type")
        @Expose
        public String deviceType;
        /**
         * A String status for a single notification, separate from the outer Boolean status even
         * though both come from a "status" key at different JSON levels.
         */
        @SerializedName("status")
        @Expose
        public String status;
        @SerializedName("msg")
        @Expose
        public String msg;
        @SerializedName("custom_msg")
        @Expose
        public String customMsg;
        @SerializedName("not_code")
        @Expose
        public String notCode;
        /**
         * id is kept apart from pushMetaId and postId; each maps its own key and none is derived
         * from another.
         */
        @SerializedName("id")
        @Expose
        public String id;
        /**
         * Maps the JSON "checked" key. It is boxed, so it is null until the JSON or
         * withIsChecked(Boolean) sets it.
         */
        @SerializedName("checked")
        @Expose
        public Boolean isChecked;


        public PushNotification withIsChecked(Boolean isChecked) {
            this.isChecked = isChecked;
            return this;
        }


        public PushNotification withId(String id) {
            this.id = id;
            return this;
        }

        public PushNotification withPostId(String postId) {
            this.postId = postId;
            return this;
        }

        public PushNotification withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public PushNotification withDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
            return this;
        }

        public PushNotification withDeviceType(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public PushNotification withStatus(String status) {
            this.status = status;
            return this;
        }


        public PushNotification withPushMetaId(String pushMetaId) {
            this.pushMetaId = pushMetaId;
            return this;
        }

        public PushNotification withMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public PushNotification withCustomMsg(String customMsg) {
            this.customMsg = customMsg;
            return this;
        }

        public PushNotification withNotCode(String notCode) {
            this.notCode = notCode;
            return this;
        }


    }

}

package com.solrazo.passenger.rest.model.hitch;

import java.util.ArrayList;

/**
 * Signed URLs to upload the driver's images to. The server sends the bare list, which the
 * repository wraps here.
 */
public class HitchGetUploadUrlResponse extends DefaultHitchResponse {

    private ArrayList<UploadUrl> urls;

    public ArrayList<UploadUrl> getUrls() {
        return urls;
    }

    public void setUrls(ArrayList<UploadUrl> urls) {
        this.urls = urls;
    }

    /**
     * Where to PUT one image (uploadSignedURL), the path it will have on the server (filePath) and
     * which image it is (target, e.g. "avatar_img" or "vehicle_img").
     */
    public static class UploadUrl {

        private String uploadSignedURL;
        private String filePath;
        private String target;

        public String getUploadSignedURL() {
            return uploadSignedURL;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getTarget() {
            return target;
        }
    }
}

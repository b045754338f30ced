package com.solrazo.passenger.rest.model.hitch;

/**
 * Outcome of uploading one image to its signed URL. The server path and the target (which image it
 * is, e.g. "vehicle_img") are attached by the client from the upload URL it used.
 */
public class HitchUploadFileResponse extends DefaultHitchResponse {

    private String filePath;
    private String target;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}

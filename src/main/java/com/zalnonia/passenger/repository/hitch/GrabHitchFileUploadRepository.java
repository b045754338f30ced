package com.zalnonia.passenger.repository.hitch;

import com.solrazo.passenger.rest.model.hitch.HitchGetUploadUrlResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUploadFileResponse;

import io.reactivex.Single;

/**
 * File uploads happen in two steps: first request an upload URL, then send the local file to that
 * URL.
 */
public interface GrabHitchFileUploadRepository {
    Single<HitchGetUploadUrlResponse> getUploadUrl(final String token, final String fileName, final String mimeType);

    Single<HitchUploadFileResponse> uploadFile(
            final String putUrl, final String localFilePath, final String mimeType, final String filePath, final String target
    );
}
